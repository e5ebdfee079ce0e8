// Stand-in for the LINE game SDK.
package com.linecorp.trident.android.binding;

import android.content.Intent;

import java.util.UUID;
import java.util.function.BiConsumer;

public class AuthManager {
  private static final AuthManager INSTANCE = new AuthManager();
  private String userKey;
  private String accessToken;
  private long accessTokenExpireTime;

  public static AuthManager getInstance() {
    return INSTANCE;
  }

  // No sign-in screen is shown, so no result comes back.
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void signIn(AuthProvider provider, BiConsumer<Boolean, TridentError> callback) {
    if (!TridentSDK.getInstance().initialized)
      callback.accept(false, new TridentError(2, "not initialized"));
    else {
      // The stub invents a random user key and token on the spot instead of running LINE login, so
      // sign-in succeeds whenever initialization did.
      userKey = UUID.randomUUID().toString();
      refresh(callback);
    }
  }

  public void refresh(BiConsumer<Boolean, TridentError> callback) {
    if (userKey == null)
      callback.accept(false, new TridentError(3, "not signed in"));
    else {
      accessToken = UUID.randomUUID().toString();
      accessTokenExpireTime = System.currentTimeMillis() / 1000 + 3600;
      callback.accept(true, null);
    }
  }

  public void verifyToken(BiConsumer<Boolean, TridentError> callback) {
    // The stub only checks that some token is held.
    callback.accept(accessToken != null, accessToken != null ? null : new TridentError(4, "no token"));
  }

  public void signOut() {
    userKey = null;
    accessToken = null;
  }

  public String getUserKey() {
    return userKey;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public long getAccessTokenExpireTime() {
    return accessTokenExpireTime;
  }
}
