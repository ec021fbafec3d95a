package app.lifecycle

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * Only fragments implementing InjectableFragment are passed on; all others are skipped.
 */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is InjectableFragment) {
            d.f.b.a.e.e.a.b_2.a(f)
        }
    }
}
