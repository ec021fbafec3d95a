/*
 * Hosts the word list screen: it builds MainViewModel through the injected factory, binds the
 * progress, selected date and loading state to observers, and turns date, calendar and arrow
 * clicks into date changes on the view model. Click streams from RxView are kept in the
 * subscriptions collection, and the banner adView follows the activity's pause, resume and
 * destroy. onCreate also reports a screen view to the Analytics tracker and prepares an
 * interstitial ad unit.
 */
package com.belvero.zurd.flows.mainflow

import android.app.DatePickerDialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import app.lifecycle.viewmodel.ViewModelFactory
import app.ui.words.DateObserver
import app.ui.words.DateSetListener
import app.ui.words.NextWordObserver
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.analytics.HitBuilders
import com.jakewharton.rxbinding2.view.RxView
import com.belvero.zurd.app.R
import com.belvero.zurd.base.BaseAppCompatActivity
import com.belvero.zurd.base.BaseApplication
import dagger.android.DispatchingAndroidInjector
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Calendar
import javax.inject.Inject

class MainActivity : BaseAppCompatActivity() {
    /**
     * Reads viewModel, so it needs initViews to have run first.
     */
    override fun initListeners() {
        observeProgress(viewModel.progressVisibility)
    }

    override fun initViews() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun initData() {
        viewModel.getSelectedDateLiveData().observe(this, DateObserver(this))
        // The date text and the calendar icon open the same picker.
        subscriptions.add(RxView.clicks(date)
                .subscribe { showDatePicker() })
        subscriptions.add(RxView.clicks(calendarIcon)
                .subscribe { showDatePicker() })
        viewModel.getLoadingState().observe(this, NextWordObserver(this))

    }

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: MainViewModel

    override fun supportFragmentInjector() = dispatchingAndroidInjector
    override fun getLayoutId() = R.layout.activity_main

    /**
     * The picker opens on today's date from Calendar, whose zero-based month matches what
     * DatePickerDialog expects, and maxDate stops the user from choosing any day after the current
     * moment.
     */
    fun showDatePicker() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog = DatePickerDialog(this, DateSetListener(this), year, month, day)
        val dp = datePickerDialog.getDatePicker()
        dp.maxDate = viewModel.maxDateMillis
        datePickerDialog.show()
    }

    lateinit var mInterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val t = (application as BaseApplication).getTracker()
        // The tracker may be null, in which case no screen name is set and no hit is sent.
        t?.set("&cd", "screenName-WordListPage")
        t?.send(HitBuilders.ScreenViewBuilder().build())

        MobileAds.initialize(this, getString(R.string.admob_app_id))

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.admob_intersititial_id))



        // These lambdas read viewModel only when a click happens; previousDate moves one day back,
        // and nextDate moves one day forward but never past the latest allowed day.
        subscriptions.add(RxView.clicks(previousDate)
                .subscribe { viewModel.shiftSelectedDate(true) })
        subscriptions.add(RxView.clicks(nextDate)
                .subscribe { viewModel.shiftSelectedDate(false) })

    }

    override fun onDestroy() {
        adView.destroyAds()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pauseAds()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resumeAds()
    }





}
