/*
 * On any non-null emission, true or false alike, shows MainActivity's interstitial ad if it has
 * loaded. A null emission, or an ad that has not loaded, shows nothing.
 */
package app.ui.words

import android.arch.lifecycle.Observer
import com.belvero.zurd.flows.mainflow.MainActivity

class NextWordObserver(private val activity: MainActivity) : Observer<Boolean> {

    override fun onChanged(isNext: Boolean?) {
        isNext?.let { isNotNull ->
            if (activity.mInterstitialAd.isLoaded()) {
                activity.mInterstitialAd.show()
            }
        }
    }
}
