/*
 * Runs a script of module calls without a JavaScript runtime. It builds an activity with
 * Robolectric and wraps it in a React context. It takes the module that LinePackage creates, runs
 * each semicolon-separated command, and returns the text the promises wrote. Every resolve appends
 * "command -> value", and both reject forms resolve with "rejected ..." text, so failures appear
 * in the same output.
 */
package com.zenberel;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays React Native's part: makes the JS calls in the system property calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LineExample {
  @Test
  public void main() {
    System.out.print(call(System.getProperty("calls")));
  }

  /**
   * A script looks like "init staging 1653 42;login". Each command is trimmed and split on single
   * spaces. init needs env, appId and channelId as words 1 to 3, or the array index throws. An
   * unknown command throws IllegalArgumentException.
   */
  static String call(String calls) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // LinePackage returns a singleton list, so index 0 is the LineModule.
    LineModule module = (LineModule) new LinePackage().createNativeModules(new ReactApplicationContext(activity)).get(0);
    StringBuilder out = new StringBuilder();
    for (String call : calls.split(";")) {
      String[] words = call.trim().split(" ");
      // A new promise per command captures that command's words, so each output line is labelled
      // with the command that produced it.
      Promise promise = new Promise() {
        @Override
        public void resolve(Object value) {
          out.append(words[0]).append(" -> ").append(value).append('\n');
        }

        @Override
        public void reject(String code, String message) {
          resolve("rejected " + code + " " + message);
        }

        @Override
        public void reject(Throwable throwable) {
          resolve("rejected " + throwable);
        }
      };
      switch (words[0]) {
        case "init" -> {
          WritableNativeMap options = new WritableNativeMap();
          options.putString("env", words[1]);
          options.putString("appId", words[2]);
          options.putString("channelId", words[3]);
          module.init(options, promise);
        }
        case "login" -> module.login(null, promise);
        case "refreshToken" -> module.refreshToken(promise);
        case "verifyToken" -> module.verifyToken(promise);
        // logout takes no promise, so it writes no output line.
        case "logout" -> module.logout();
        default -> throw new IllegalArgumentException(call);
      }
    }
    return out.toString();
  }
}
