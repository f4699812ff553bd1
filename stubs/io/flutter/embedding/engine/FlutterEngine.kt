/* Stand-in for Flutter's engine (host embedding, not served here). */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
  val dartExecutor = BinaryMessenger()
  private val binding = FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor)
  val plugins = Plugins()

  fun destroy() = plugins.forEach { it.onDetachedFromEngine(binding) }

  inner class Plugins : ArrayList<FlutterPlugin>() {
    /**
     * Duplicates attach again here, unlike Flutter, which skips a plugin class already added.
     */
    override fun add(element: FlutterPlugin) = super.add(element).also { element.onAttachedToEngine(binding) }
  }
}
