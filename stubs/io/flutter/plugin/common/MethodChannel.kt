/* Stand-in for Flutter's method channels (host embedding, not served here). */
package io.flutter.plugin.common

class MethodCall(val method: String, val arguments: Any?)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
  fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMessageHandler(name, handler)

  interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

  interface Result {
    fun success(result: Any?)
    fun notImplemented()
  }
}

class BinaryMessenger {
  private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

  fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
    if (handler == null) handlers.remove(channel) else handlers[channel] = handler
  }

  // With no handler, answers as for a missing plugin.
  fun send(channel: String, call: MethodCall, result: MethodChannel.Result) =
    handlers[channel]?.onMethodCall(call, result) ?: result.notImplemented()
}
