package d.f.b.a.e.e.a;

import android.content.SharedPreferences;

import app.ads.AdState;

/**
 * Holds the current AdState (SplashActivity sets it, ZurdAdView reads it) and reads stored user
 * strings.
 */
public final class b_2 {

    public static AdState j;

    /** The string stored under key, or "" when there is none. */
    public static String a(SharedPreferences preferences, String key) {
        return preferences.getString(key, "");
    }
}
