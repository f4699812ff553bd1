/* Registers the app's plugins, as the file that Flutter's tool writes. */
package io.flutter.plugins

import com.welrovan.plus.flutter_launcher_plus.FlutterLauncherPlusPlugin
import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
  fun registerWith(flutterEngine: FlutterEngine) {
    flutterEngine.plugins.add(FlutterLauncherPlusPlugin())
  }
}
