/*
 * Injects an activity and, for support activities, the fragments it creates.
 */
package app.lifecycle

import android.app.Activity
import android.support.v4.app.FragmentActivity
import dagger.android.AndroidInjection
import dagger.android.support.HasSupportFragmentInjector

object FragmentInjector {
    fun inject(activity: Activity?) {
        // Only activities exposing a support fragment injector are injected; any other activity,
        // and null, skips this step.
        if(activity is HasSupportFragmentInjector){
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // The true flag makes the callbacks cover nested child fragments too, so Injectable
            // fragments at any depth are injected.
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(FragmentCallbacks(),true)
        }
    }
}
