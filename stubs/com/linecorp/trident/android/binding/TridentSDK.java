// Stand-in for the LINE game SDK.
package com.linecorp.trident.android.binding;

import android.app.Activity;

import java.util.Vector;
import java.util.function.BiConsumer;

public class TridentSDK {
  private static final TridentSDK INSTANCE = new TridentSDK();
  private static Activity activity;
  boolean initialized;

  public static void setActivity(Activity activity) {
    TridentSDK.activity = activity;
  }

  public static TridentSDK getInstance() {
    return INSTANCE;
  }

  public void initialize(Vector<TridentConfiguration> configurations, BiConsumer<Boolean, TridentError> callback) {
    initialized = activity != null && configurations.stream()
        .allMatch(c -> c.appId != null && !c.appId.isEmpty() && c.phase != null);
    callback.accept(initialized, initialized ? null : new TridentError(1, "bad configuration"));
  }
}
