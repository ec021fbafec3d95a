package com.belvero.zurd.flows.introflow

import android.content.Intent
import android.support.v4.app.Fragment
import app.ui.ids.Ids
import com.belvero.zurd.app.R
import com.belvero.zurd.base.BaseAppCompatActivity
import com.belvero.zurd.flows.mainflow.MainActivity
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.AndroidInjector

/**
 * The first-run screen: a welcome line and a button on to the main screen. On opening it asks
 * whether to turn notifications on.
 */
class FallingConfettiFromTopActivity : BaseAppCompatActivity() {

    override fun getLayoutId() = R.layout.activity_falling_confetti_from_top

    override fun initViews() {
    }

    override fun initListeners() {
        subscriptions.add(RxView.clicks(findViewById(Ids.skip_button))
                .subscribe {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                })
    }

    override fun initData() {
        showConfirmationDialog(
            getString(R.string.notification_title),
            getString(R.string.notification_message),
            getString(R.string.notification_accept),
            getString(R.string.notification_cancel)
        )
    }

    // This screen hosts no injectable fragment: the confirmation dialog is not Injectable.
    override fun supportFragmentInjector(): AndroidInjector<Fragment>? = null
}
