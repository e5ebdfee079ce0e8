// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import android.app.Activity;

public class ReactApplicationContext {
  private final Activity currentActivity;

  public ReactApplicationContext(Activity currentActivity) {
    this.currentActivity = currentActivity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  // No activity here returns a result.
  public void addActivityEventListener(ActivityEventListener listener) {
  }
}
