// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import java.util.List;

public interface ReactPackage {
  List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
