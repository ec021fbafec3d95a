/*
 * Splash screen that starts the StartApp and AdMob SDKs, publishes the injected ad state, reads
 * the ad source once from the database and, after two seconds, passes the stored SHOW_INTRO flag
 * to SplashResultConsumer. The empty init hooks leave all of this work to onCreate.
 */
package com.belvero.zurd.flows.splashflow

import android.os.Bundle
import android.support.v4.app.Fragment

import com.google.android.gms.ads.MobileAds
import com.belvero.zurd.app.R
import com.belvero.zurd.base.BaseAppCompatActivity
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

import app.ads.AdEventHandler
import app.ads.AdState
import app.ads.AppSession
import app.ads.UserManager
import app.ui.AdSource
import app.rx.RxUtils.applySchedulers
import app.splash.SplashResultConsumer

import dagger.android.DispatchingAndroidInjector
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : BaseAppCompatActivity(){

    @Inject
    lateinit var adManager: AdState

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>


    override fun getLayoutId() = R.layout.activity_splash

    override fun initViews() {
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartAppAd.disableSplash();
        StartAppSDK.init(this, getString(R.string.start_app_id), false)
        MobileAds.initialize(this, getString(R.string.admob_app_id))
        // Stores the injected ad state globally, so code without injection can reach it.
        AppSession.adState = adManager
        // Throws if the user manager was not injected
        userManager
        // Read once a splash, so listeners do not pile up over launches and outlive the screen.
        adManager.database.getReference(AdSource.adSourceName).addListenerForSingleValueEvent(AdEventHandler(adManager))
        // Defaults to true when the key has never been written.
        val showIntro = sharedPreferencesManager.prefs.getBoolean("SHOW_INTRO", true)
        // Emits the flag once after two seconds; the subscription is tracked in subscriptions, and
        // errors are only logged.
        subscriptions += Observable.just(showIntro).delay(2,TimeUnit.SECONDS).applySchedulers().subscribe(SplashResultConsumer(this), Timber::e)
    }

    /**
     * Supplies the injected dispatcher so that fragments of this activity can be injected.
     */
    override fun supportFragmentInjector() = dispatchingAndroidInjector


}
