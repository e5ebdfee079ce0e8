// Stand-in for the LINE game SDK.
package com.linecorp.trident.android.binding;

public enum Phase {
  SandboxPhase, StagingPhase, ReleasePhase
}
