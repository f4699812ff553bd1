/*
 * Drives MainActivity through LaunchApp's send helper and checks each method's reply and the
 * Intent it starts. JUnit builds a new test instance for each test, so every test gets a fresh
 * activity. started gathers the checks shared by the methods that launch something.
 */
package com.dorranor.chat

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * setup() runs onCreate, which creates the engine and attaches the plugin.
   */
  private val app = Robolectric.buildActivity(MainActivity::class.java).setup()

  /**
   * The first argument is an activity, so this resolves to the top-level send rather than calling
   * itself.
   */
  private fun send(method: String, vararg args: Pair<String, String>) = send(app.get(), method, mapOf(*args))

  private fun started(method: String, vararg args: Pair<String, String>): Intent {
    val (reply, intent) = send(method, *args)
    // A success with a null result becomes the string "null" in the helper.
    assertEquals("null", reply)
    // Masking keeps this check true when other flags are set as well.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent
  }

  @Test
  fun startAttachesPluginThatRepliesPlatformVersion() = assertEquals("Android 15" to null, send("getPlatformVersion"))

  @Test
  fun launchUrlSelectsBrowser() {
    val intent = started("launchUrl", "website_url" to "https://example.com")
    assertEquals("https://example.com", intent.dataString)
    assertEquals(setOf(Intent.CATEGORY_APP_BROWSER), intent.selector!!.categories)
    assertEquals(Intent.ACTION_MAIN, intent.selector!!.action)
  }

  @Test
  fun drawRouteFromCurrentLocationOpensMapsApp() {
    val intent = started("drawRouteFromCurrentLocation", "latitude" to "12.9", "longitude" to "77.6")
    assertEquals("http://maps.google.com/maps?daddr=12.9,77.6 (Enjoy your travel)", intent.dataString)
    assertEquals("com.google.android.apps.maps" to Intent.ACTION_VIEW, intent.`package` to intent.action)
  }

  @Test
  fun drawRouteBetweenTwoLocation() {
    val intent = started("drawRouteBetweenTwoLocation",
      "startLatitude" to "1.5", "startLongitude" to "2.5", "endLatitude" to "3.5", "endLongitude" to "4.5")
    assertEquals("http://maps.google.com/maps?saddr=1.5,2.5&daddr=3.5,4.5", intent.dataString)
    assertEquals(Intent.ACTION_VIEW, intent.action)
  }

  @Test
  fun dialNumberFillsDialerAndMissingNumberGivesTelNull() {
    assertEquals(Intent.ACTION_DIAL to "tel:5551234", started("dialNumber", "number" to "5551234").run { action to dataString })
    assertEquals("tel:null", started("dialNumber").dataString)
  }

  @Test
  fun unknownMethodIsNotImplemented() = assertEquals("not implemented" to null, send("openCamera"))

  @Test
  fun closingDetachesPlugin() {
    // Destroying runs onDestroy, whose engine detaches the plugin, so with no handler the
    // messenger answers notImplemented.
    app.destroy()
    assertEquals("not implemented" to null, send("getPlatformVersion"))
  }
}
