// Stand-in for the LINE game SDK.
package com.linecorp.trident.android;

public class TridentNative {
  public static boolean loadNativeModules() {
    return true;
  }
}
