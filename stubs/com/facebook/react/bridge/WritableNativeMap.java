// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Entries live in a Java HashMap here, unlike React Native's, which keeps them in native memory.
 */
public class WritableNativeMap extends HashMap<String, Object> implements ReadableMap, WritableMap {
  @Override
  public String getString(String name) {
    return (String) get(name);
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    put(key, value);
  }
}
