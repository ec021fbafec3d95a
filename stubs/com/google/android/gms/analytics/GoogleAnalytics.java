/* Stand-in for Google Analytics (not served by any registry here): makes trackers that log their hits. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by an XML resource (its id is kept with the tracker). */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
