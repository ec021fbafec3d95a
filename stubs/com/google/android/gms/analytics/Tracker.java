/* Stand-in for Google Analytics: a hit goes to the log, with the values set on the tracker. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    public static final String LOG_TAG = "Analytics";

    private final int configResId;
    private final Map<String, String> values = new HashMap<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(values);
        sent.putAll(hit);
        Log.i(LOG_TAG, "tracker " + configResId + " hit " + sent);
    }
}
