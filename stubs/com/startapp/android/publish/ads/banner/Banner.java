/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): a banner that shows no ad. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.RelativeLayout;

public class Banner extends RelativeLayout {
    public Banner(Context context) {
        super(context);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
