/*
 * Hooks activity creation into injection: each created activity goes to FragmentInjector, which
 * injects it and registers fragment callbacks on it. Every other lifecycle event is ignored.
 * Nothing happens unless an instance is registered with the Application as its lifecycle
 * callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        FragmentInjector.inject(activity)
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
}
