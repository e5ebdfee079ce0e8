/*
 * Hands React Native a one-element list holding a new LineModule built on the given context, so
 * the package registers exactly one native module.
 */
package com.zenberel;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactPackage;

import java.util.Collections;
import java.util.List;

public class LinePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new LineModule(reactContext));
  }
}
