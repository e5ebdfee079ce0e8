/*
 * Checks LineModule through LineExample.call by comparing its output text with expected lines.
 * Those lines are built from the AuthManager singleton's current user key, token and expiry.
 */
package com.zenberel;

import static com.zenberel.LineExample.call;
import static org.junit.Assert.*;

import com.linecorp.trident.android.binding.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineModuleTest {
  private final AuthManager auth = AuthManager.getInstance();

  @Test
  public void init() {
    // Expected outcomes: a channelId of "x" fails integer parsing, env qa is rejected with SDK
    // error 1, and production resolves null.
    assertEquals("init -> rejected java.lang.NumberFormatException: For input string: \"x\"\n"
        + "init -> rejected 1 bad configuration\ninit -> null\n",
        call("init development 1653 x;init qa 1653 42;init production 1653 42"));
  }

  @Test
  public void loginAndRefreshToken() {
    String login = call("init staging 1653 42;login");
    assertEquals("init -> null\nlogin -> " + session(), login);
    // This runs as a separate call with a new module, yet still expects a session, so the sign-in
    // state must persist in the AuthManager singleton.
    String refresh = call("refreshToken");
    assertEquals("refreshToken -> " + session(), refresh);
    // After the refresh, the singleton holds a new token, so the login output may show the user
    // key but must not contain the current token.
    assertTrue(login.contains(auth.getUserKey()) && !login.contains(auth.getAccessToken()));
  }

  private String session() {
    // The expiry is stored in seconds and is expected in milliseconds as a double; a stored 3600
    // appears as 3600000.0.
    return "{userToken=" + auth.getAccessToken() + ", userTokenExpire=" + auth.getAccessTokenExpireTime() * 1000.0
        + ", userId=" + auth.getUserKey() + "}\n";
  }

  @Test
  public void verifyTokenAndLogout() {
    assertTrue(call("init development 1653 42;login;verifyToken;logout;verifyToken")
        .endsWith("verifyToken -> null\nverifyToken -> rejected 4 no token\n"));
  }
}
