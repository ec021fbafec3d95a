/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt here). */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
