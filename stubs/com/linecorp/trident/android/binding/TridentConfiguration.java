// Stand-in for the LINE game SDK.
package com.linecorp.trident.android.binding;

public class TridentConfiguration {
  final String appId;
  Phase phase;

  public TridentConfiguration(String appId) {
    this.appId = appId;
  }

  public void setApplicationPhase(Phase phase) {
    this.phase = phase;
  }
}
