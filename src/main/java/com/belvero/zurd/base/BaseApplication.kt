/*
 * Sets up the application process. attachBaseContext installs MultiDex. onCreate then starts
 * Crashlytics through Fabric, initializes time zone data, builds the Dagger component that fills
 * dispatchingAndroidInjector, registers activity lifecycle callbacks, and fetches the
 * GoogleAnalytics instance last. The analytics tracker is created lazily on the first getTracker
 * call, so it depends on onCreate having finished.
 */
package com.belvero.zurd.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.belvero.zurd.app.R
import app.di.component.DaggerAppComponent
import app.lifecycle.ActivityCallbacks
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import app.time.init.TimeZoneDbInitializer
import io.reactivex.disposables.CompositeDisposable
import io.fabric.sdk.android.Fabric
import javax.inject.Inject


class BaseApplication : Application(), HasActivityInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    private var tracker: Tracker? = null
    private lateinit var sAnalytics: GoogleAnalytics
    /**
     * Synchronized, so concurrent first calls create only one tracker. sAnalytics is lateinit, so
     * a call made before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
             tracker = sAnalytics.newTracker(R.xml.global_tracker)
        }
        return tracker
    }
    val subscriptions = CompositeDisposable()
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes in secondary dex files can load during startup.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()

        Fabric.with(this, Crashlytics())

        TimeZoneDbInitializer.initialize(this)

        // Injection fills dispatchingAndroidInjector, which activityInjector returns. It has to
        // finish before any activity asks to be injected.
        DaggerAppComponent
            .builder()
            .application(this)
            .build()
            .inject(this)
        /**
         * Register Activity life cycle callbacks
        **/
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        // init manager
        sAnalytics = GoogleAnalytics.getInstance(this);
    }
    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on devices this
        // disposal does not run.
        subscriptions.dispose()
        super.onTerminate()
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }


}
