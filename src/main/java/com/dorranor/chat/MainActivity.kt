/*
 * Hosts the Flutter UI in a fragment activity with the default behaviour.
 */
package com.dorranor.chat

import io.flutter.embedding.android.FlutterFragmentActivity

class MainActivity: FlutterFragmentActivity(){
}
