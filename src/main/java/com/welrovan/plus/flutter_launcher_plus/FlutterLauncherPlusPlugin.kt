/*
 * Connects a Flutter method channel to Android activities. onAttachedToEngine registers the
 * channel and keeps the application context. onMethodCall reads a string map of arguments for each
 * method name and passes the values to a launcher method, which builds an Intent and starts it
 * from that context. Each Intent adds FLAG_ACTIVITY_NEW_TASK because the context is not an
 * Activity. Attachment must come first, since channel and mContext are lateinit.
 */
package com.welrovan.plus.flutter_launcher_plus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class FlutterLauncherPlusPlugin: FlutterPlugin, MethodCallHandler {
  private lateinit var channel : MethodChannel
  private lateinit var mContext: Context
  private lateinit var msg: String

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
    // The Dart side must use this same channel name for its calls to reach this handler.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_launcher_plus")
    channel.setMethodCallHandler(this)
    mContext = flutterPluginBinding.applicationContext;
  }

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    }
    else if(call.method == "launchUrl"){
      // A missing key gives null, and string templates later turn it into the text null inside the
      // URI.
      var data : Map<String,String> = call.arguments as Map<String, String>;
      var website_url : String? = data["website_url"];
      launchUrl(website_url);
      result.success(null)
    }
    else if(call.method == "drawRouteFromCurrentLocation"){
      var data : Map<String,String> = call.arguments as Map<String, String>;
      var latitude : String? = data["latitude"]
      var longitude : String? = data["longitude"]
      drawRouteFromCurrentLocation(latitude,longitude);
      result.success(null)
    }
    else if(call.method == "drawRouteBetweenTwoLocation"){
      var data : Map<String,String> = call.arguments as Map<String, String>;
      var startLatitude : String? = data["startLatitude"]
      var startLongitude : String? = data["startLongitude"]
      var endLatitude : String? = data["endLatitude"]
      var endLongitude : String? = data["endLongitude"]
      drawRouteBetweenTwoLocation(startLatitude,startLongitude,endLatitude,endLongitude);
      result.success(null)
    }
    else if(call.method == "dialNumber"){
      var data : Map<String,String> = call.arguments as Map<String, String>;
      var number : String? = data["number"];
      dialNumber(number);
      result.success(null)
    }
    else {
      // Other method names go back to Dart as a not-implemented error.
      result.notImplemented()
    }
  }

  fun launchUrl(url:String?){
      // The selector picks an app in the browser category, which then opens the URL set as data.
      var chooseSingleBrowser : Intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,Intent.CATEGORY_APP_BROWSER);
      chooseSingleBrowser.setData(Uri.parse(url));
      chooseSingleBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(chooseSingleBrowser);
  }

  fun drawRouteFromCurrentLocation(latitude:String?,longitude:String?){
    // No saddr is given, so the maps app chooses the start point; latitude 12.9 and longitude 77.6
    // give daddr=12.9,77.6.
    var directionUrl : String = "http://maps.google.com/maps?daddr=$latitude,$longitude (Enjoy your travel)"
    var navigation : Intent = Intent(Intent.ACTION_VIEW,Uri.parse(directionUrl));
    // Setting the package sends the Intent only to that maps app instead of any handler of the
    // URL.
    navigation.setPackage("com.google.android.apps.maps");
    navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(navigation);
  }

  fun drawRouteBetweenTwoLocation(startLatitude:String?,startLongitude:String?,endLatitude:String?,endLongitude:String?){
    // Start 1.5,2.5 and end 3.5,4.5 produce saddr=1.5,2.5&daddr=3.5,4.5.
    var sourceLocation : String = "$startLatitude,$startLongitude";
    var destLocation : String = "$endLatitude,$endLongitude";
    var navigation : Intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=$sourceLocation&daddr=$destLocation"));

    navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    //to launch maps
    mContext.startActivity(navigation);
  }

  fun dialNumber(number:String?){
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
    var dial : Intent = Intent(Intent.ACTION_DIAL);
    dial.setData(Uri.parse("tel:$number"));
    dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    mContext.startActivity(dial);
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
    // After this, calls on the channel no longer reach this plugin.
    channel.setMethodCallHandler(null)
  }
}
