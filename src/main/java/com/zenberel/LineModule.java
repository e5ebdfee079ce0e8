/*
 * Exposes an authentication SDK to React Native JavaScript as the native module "Line". It wraps
 * TridentSDK setup and the AuthManager calls for sign-in, sign-out, token refresh and token check.
 * init sets the current activity, loads native libraries and configures the SDK for a chosen
 * phase. Once setup succeeds, it forwards activity results to AuthManager. Each async method turns
 * the SDK's (success, error) callback into a promise, and login and refreshToken resolve with a
 * map read from AuthManager's current state.
 */
package com.zenberel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.linecorp.trident.android.TridentNative;
import com.linecorp.trident.android.binding.AuthManager;
import com.linecorp.trident.android.binding.AuthProvider;
import com.linecorp.trident.android.binding.Phase;
import com.linecorp.trident.android.binding.TridentConfiguration;
import com.linecorp.trident.android.binding.TridentSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

@ReactModule(name = LineModule.NAME)
public class LineModule extends ReactContextBaseJavaModule {
  public static final String NAME = "Line";
  private static final String KEY_USERID = "userId";
  private static final String KEY_USERTOKEN = "userToken";
  private static final String KEY_USERTOKENEXPIRE = "userTokenExpire";

  /**
   * Maps the env string given to init onto an SDK phase; any string not listed here makes get
   * return null.
   */
  private static final Map<String, Phase> ENV_MAP = new HashMap<String, Phase>() {{
    put("development", Phase.SandboxPhase);
    put("staging", Phase.StagingPhase);
    put("production", Phase.ReleasePhase);
  }};

  public LineModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void init(ReadableMap options, Promise promise) {
    try {
      Phase env = ENV_MAP.get(options.getString("env"));
      String appId = options.getString("appId");
      // Parsed only to validate the value; throws on a non-numeric channel id
      Integer.parseInt(options.getString("channelId"));

      // The SDK gets the current activity before its native modules load and setup starts;
      // getCurrentActivity returns null when no activity is attached.
      TridentSDK.setActivity(getCurrentActivity());
      // A false return becomes an exception so the catch below rejects the promise.
      if (!TridentNative.loadNativeModules())
        throw new Exception("TridentNative.loadNativeModules");
      TridentConfiguration tridentConfiguration = new TridentConfiguration(appId);
      // The SDK takes a list of configurations, and only one is supplied: appId at the chosen
      // phase.
      Vector<TridentConfiguration> tridentConfigurationVector = new Vector<>();
      tridentConfiguration.setApplicationPhase(env);
      tridentConfigurationVector.add(tridentConfiguration);
      TridentSDK tridentSdk = TridentSDK.getInstance();
      // The promise settles in this callback, not when init returns. On failure the SDK error
      // code, converted to a string, becomes the rejection code.
      tridentSdk.initialize(tridentConfigurationVector, (success, error) -> {
        Log.d(NAME, "TridentSDK.initialize: success:" + success + " error:" + (error != null ? error.toString() : "ok"));
        if (success) {
          // This listener is added only after a successful setup, and each such init call adds
          // another one. It passes every activity result to AuthManager and ignores new intents.
          getReactApplicationContext().addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
              AuthManager.onActivityResult(requestCode, resultCode, intent);
            }

            @Override
            public void onNewIntent(Intent intent) {
            }
          });
          promise.resolve(null);
        } else
          promise.reject(String.valueOf(error.getCode()), error.getMessage());
      });
    } catch (Exception e) {
      // Catches synchronous failures such as a non-numeric channelId, failed native loading, or
      // exceptions from the SDK calls above.
      promise.reject(e);
    }
  }

  /**
   * The options map is not read. Sign-in always uses AuthProviderLINE and resolves with the same
   * map that refreshToken builds.
   */
  @ReactMethod
  public void login(ReadableMap unused, Promise promise) {
    AuthManager authManager = AuthManager.getInstance();
    authManager.signIn(AuthProvider.AuthProviderLINE, (success, error) -> {
      Log.d(NAME, "AuthManager.signIn: success:" + success + " error:" + (error != null ? error.toString() : "ok"));
      if (success)
        promise.resolve(_buildAuthResults());
      else
        promise.reject(String.valueOf(error.getCode()), error.getMessage());
    });
  }

  /**
   * Takes no promise, so JavaScript gets no confirmation or error back.
   */
  @ReactMethod
  public void logout() {
    AuthManager.getInstance().signOut();
    Log.d(NAME, "AuthManager.signOut");
  }

  @ReactMethod
  public void refreshToken(Promise promise) {
    AuthManager authManager = AuthManager.getInstance();
    authManager.refresh((success, error) -> {
      Log.d(NAME, "AuthManager.refresh: success:" + success +" error:"+(error!=null?error.toString():"ok"));
      if (success)
        promise.resolve(_buildAuthResults());
      else
        promise.reject(String.valueOf(error.getCode()), error.getMessage());
    });
  }

  /**
   * Resolves with null on success and returns no token data, unlike login and refreshToken.
   */
  @ReactMethod
  public void verifyToken(Promise promise) {
    AuthManager authManager = AuthManager.getInstance();
    authManager.verifyToken((success, error) -> {
      Log.d(NAME, "AuthManager.verifyToken: success:" + success + " error:" + (error != null ? error.toString() : "ok"));
      if (success)
        promise.resolve(null);
      else
        promise.reject(String.valueOf(error.getCode()), error.getMessage());
    });
  }

  /**
   * Reads the AuthManager singleton at the moment of the call, so it shows the state left by the
   * sign-in or refresh that just finished.
   */
  private WritableMap _buildAuthResults() {
    AuthManager authManager = AuthManager.getInstance();
    WritableMap result = new WritableNativeMap();
    result.putString(KEY_USERID, authManager.getUserKey());
    result.putString(KEY_USERTOKEN, authManager.getAccessToken());
    // The expiry is multiplied by 1000 as a long before being stored as a double, so 1700000000
    // becomes 1700000000000.
    result.putDouble(KEY_USERTOKENEXPIRE, authManager.getAccessTokenExpireTime() * 1000L);
    return result;
  }

  @Override
  public String getName() {
    return NAME;
  }
}
