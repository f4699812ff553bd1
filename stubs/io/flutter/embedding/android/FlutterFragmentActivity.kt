/* Stand-in for Flutter's host activity (not served here): makes the engine and registers plugins. */
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

open class FlutterFragmentActivity : Activity() {
  lateinit var flutterEngine: FlutterEngine

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    flutterEngine = FlutterEngine(this)
    GeneratedPluginRegistrant.registerWith(flutterEngine)
  }

  override fun onDestroy() {
    flutterEngine.destroy()
    super.onDestroy()
  }
}
