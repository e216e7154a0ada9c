package app.ui;

import android.content.SharedPreferences;

/**
 * Holds one process-wide preferences handle, created lazily by its callers.
 */
public final class AppPrefs {

  // shared "jaychoupiano_prefs" instance, set by the first caller that needs it
  public static SharedPreferences preferences;
}
