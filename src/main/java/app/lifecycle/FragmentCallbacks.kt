package app.lifecycle

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import app.di.component.Injectable
import dagger.android.support.AndroidSupportInjection

/**
 * Only fragments implementing Injectable are passed on; all others are skipped.
 */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is Injectable) {
            AndroidSupportInjection.inject(f)
        }
    }
}
