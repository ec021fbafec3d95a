package app.lifecycle

import android.app.Activity
import android.support.v4.app.FragmentActivity

object FragmentInjector {
    /**
     * A null activity matches neither type check and is ignored.
     */
    fun inject(activity: Activity?) {
        if(activity is e.a.a.a_2){
            d.f.b.a.e.e.a.b_2.a(activity)
        }
        if (activity is FragmentActivity) {
            // Passing true as the recursive flag also covers child fragments nested inside other
            // fragments.
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(FragmentCallbacks(),true)
        }
    }
}
