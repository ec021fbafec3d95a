package app.ads;

import android.content.SharedPreferences;

/**
 * Holds the current AdState (SplashActivity sets it, ZurdAdView reads it) and reads stored user
 * strings.
 */
public final class AppSession {

    public static AdState adState;

    /** The string stored under key, or "" when there is none. */
    public static String getStoredString(SharedPreferences preferences, String key) {
        return preferences.getString(key, "");
    }
}
