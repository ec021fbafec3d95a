/*
 * An abstract base activity that sets up the screen and manages a shared progress bar. onCreate
 * inflates the subclass layout, places a CustomProgressBar on top of it in the content root, and
 * then calls initViews, initListeners and initData in that order. The bar's visibility can be
 * driven by a LiveData<Int> through observeProgress, or set through the static
 * bindProgressVisibility. showConfirmationDialog keeps at most one dialog with its tag on screen.
 * Subscriptions added to the shared set end in onDestroy.
 */
package com.belvero.zurd.base

import android.arch.lifecycle.LiveData
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import app.ads.UserPreferences
import app.handlers.AppDependencies
import app.handlers.NotificationSwitchTask
import app.observers.ActivityIntObserver
import com.belvero.zurd.custom.ConfirmationDialogFragment
import com.belvero.zurd.flows.CustomProgressBar
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable

abstract class BaseAppCompatActivity : AppCompatActivity(),
    HasSupportFragmentInjector {
    lateinit var  sharedPreferencesManager : UserPreferences
    lateinit var rootView: ViewGroup
    lateinit var progressBar: CustomProgressBar

    /**
     * Up navigation is sent to the back action, and returning true reports that the event was
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.getLayoutId())
        // android.R.id.content is the frame that holds the inflated layout, so this must come
        // after setContentView. A view added here is drawn over the subclass's views.
        rootView = findViewById(android.R.id.content)
        progressBar = CustomProgressBar(this)
        rootView.addView(progressBar)
        // The hooks run only after rootView and progressBar are assigned, so subclasses can use
        // both inside them.
        initViews()
        initListeners()
        initData()
    }
    protected abstract fun getLayoutId():Int
    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun initData()
    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the CompositeDisposable also disposes anything added to it later, right
        // away.
        subscriptions.dispose()
    }

    protected fun showConfirmationDialog(errorTitle:String,errorMessage:String, okButtonText: String, cancelButtonText: String){
        val fragmentManager = supportFragmentManager ?: return
        val positiveDialogConsumer = NotificationSwitchTask(0, this)
        val negativeDialogConsumer = NotificationSwitchTask(1, this)
        // A dialog that is already shown under the same tag is removed first, so repeated calls
        // never stack dialogs.
        fragmentManager.findFragmentByTag("DIALOG_FRAGMENT")?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
        // newInstance takes the cancel text before the ok text, and this call keeps that order.
        // The two false flags keep the accept button visible and make the dialog non-cancelable.
        val dialog = ConfirmationDialogFragment.newInstance(
            errorTitle, errorMessage, cancelButtonText, okButtonText, false, false,
            AppDependencies(
            positiveDialogConsumer,
            negativeDialogConsumer
        )
        )
        dialog.show(fragmentManager,"DIALOG_FRAGMENT")
    }

    companion object {
        /**
         * Lets code outside the class reach the protected setter.
         */
        fun bindProgressVisibility(activity: BaseAppCompatActivity, integer: Int?) {
            activity.setProgressVisibility(integer)
        }
    }

    protected fun observeProgress(progress: LiveData<Int>) {
        progress.observe(this, ActivityIntObserver(this))
    }
    /**
     * A null value leaves the bar unchanged. Any other value is used as a View visibility
     * constant, such as View.GONE from BaseViewModel.
     */
    protected fun setProgressVisibility(value: Int?) {
        value?.let { visibility -> progressBar.visibility = visibility }
    }
}
