// Stand-in for the LINE game SDK.
package com.linecorp.trident.android.binding;

public class TridentError {
  private final int code;
  private final String message;

  public TridentError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
