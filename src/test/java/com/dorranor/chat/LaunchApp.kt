/*
 * The start: launches MainActivity, sends -Dcall with the map -Dargs (key=value,...) on the app's
 * channel as the Dart side would, and prints the reply and the Intent that the app started.
 */
package com.dorranor.chat

import android.content.Intent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun send(activity: MainActivity, method: String, args: Map<String, String>): Pair<String, Intent?> {
  var reply = "no reply"
  activity.flutterEngine.dartExecutor.send("flutter_launcher_plus", MethodCall(method, args), object : MethodChannel.Result {
    override fun success(result: Any?) { reply = "$result" }
    override fun notImplemented() { reply = "not implemented" }
  })
  return reply to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class LaunchApp {
  @Test
  fun run() {
    val args = System.getProperty("args", "").split(",").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
    val (reply, intent) = send(Robolectric.buildActivity(MainActivity::class.java).setup().get(), System.getProperty("call", ""), args)
    println("reply: $reply\nintent: ${intent?.toUri(0)}")
  }
}
