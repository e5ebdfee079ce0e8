// Stand-in for React Native's bridge.
package com.facebook.react.module.annotations;

public @interface ReactModule {
  String name();
}
