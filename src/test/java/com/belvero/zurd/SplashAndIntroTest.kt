/*
 * Robolectric tests of the splash routing, the intro's notification dialog, topic subscription and
 * ViewClickObservable. Every test starts from a database naming admob as the ad source and
 * restores the default locale afterwards, since two tests change it. Dialog tests build the intro,
 * fetch the ConfirmationDialogFragment by its DIALOG_FRAGMENT tag and press its buttons, then read
 * SHOW_NOTIFICATION from USER_INFO and the Firebase messaging or instance-id state.
 */
package com.belvero.zurd

import android.content.Context
import android.view.View
import android.widget.TextView
import app.handlers.TopicSubscriber
import app.rx.view.ViewClickObservable
import app.ui.ids.Ids
import com.belvero.zurd.app.R
import com.belvero.zurd.custom.ConfirmationDialogFragment
import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity
import com.belvero.zurd.flows.mainflow.MainActivity
import com.belvero.zurd.flows.splashflow.SplashActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashAndIntroTest {

    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreLocale can put it back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TestSupport.useDatabase(mapOf("AdSourceAndroid" to listOf("admob")))
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
    }

    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: String? = null
        // Waits until the splash starts an activity, records that activity's class name, and then
        // requires the splash to be finishing.
        TestSupport.idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it.component!!.className } != null }
        assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun firstLaunchShowsTheIntroAndLaterOnesTheMainScreen() {
        // A first run routes to the intro; after MainActivity has been opened once, the splash
        // routes to the main screen instead.
        assertEquals(FallingConfettiFromTopActivity::class.java.name, screenAfterSplash())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }

    private fun introDialog(): Pair<FallingConfettiFromTopActivity, View> {
        val intro = Robolectric.buildActivity(FallingConfettiFromTopActivity::class.java).setup().get()
        val dialog = intro.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT") as ConfirmationDialogFragment
        return intro to dialog.view!!
    }

    @Test
    fun aDialogKeepsItsOwnTextsWhenAnotherIsMade() {
        // The intro is only created, and another dialog with other texts is made before it starts;
        // the intro's dialog, attached on start and resume, must still show its own notification
        // title, so making a second dialog must not overwrite the first one's texts.
        val intro = Robolectric.buildActivity(FallingConfettiFromTopActivity::class.java).create()
        ConfirmationDialogFragment.newInstance("other", "other", "", "", false, true,
            ConfirmationDialogFragment.confirmationDialogListener)
        val dialog = intro.start().resume().get().supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT")!!
        assertEquals(intro.get().getString(R.string.notification_title),
            dialog.view!!.findViewById<TextView>(Ids.header).text.toString())
    }

    private fun showNotification(): Boolean? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
        // Returns null when the key was never written, so a test can tell an unset value from
        // false.
        return if (prefs.contains("SHOW_NOTIFICATION")) prefs.getBoolean("SHOW_NOTIFICATION", false) else null
    }

    @Test
    fun acceptTurnsNotificationsOnAndSubscribesToTheTopicOfTheLanguage() {
        // With a Turkish default locale, accepting must subscribe to the allUsers topic and
        // dismiss the dialog.
        Locale.setDefault(Locale("tr", "TR"))
        val (intro, dialog) = introDialog()
        dialog.findViewById<View>(Ids.accept).performClick()

        assertEquals(true, showNotification())
        TestSupport.idleUntil { FirebaseMessaging.getInstance().subscribedTopics.contains("/topics/allUsers") }
        assertNull(intro.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT"))
    }

    @Test
    fun otherLanguagesGetTheForeignUsersTopic() {
        Locale.setDefault(Locale.US)
        // Calls the subscriber action directly; with a US locale the chosen topic must be
        // foreignUsers.
        TopicSubscriber.SUBSCRIBE.accept("")
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("/topics/foreignUsers"))
    }

    @Test
    fun cancelTurnsNotificationsOffAndDeletesTheInstanceId() {
        // The token is read before the dialog opens, so a later change shows that cancel deleted
        // the instance id.
        val token = FirebaseInstanceId.getInstance().token
        val (intro, dialog) = introDialog()
        dialog.findViewById<View>(Ids.cancel).performClick()

        assertEquals(false, showNotification())
        TestSupport.idleUntil { FirebaseInstanceId.getInstance().token != token }
        assertNull(intro.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT"))
    }

    @Test
    fun continueOpensTheMainScreen() {
        val (intro, _) = introDialog()
        intro.findViewById<View>(Ids.skip_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun viewClicksAreEmittedOnTheMainThreadOnly() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicks = TestObserver<Any>()
        ViewClickObservable(view).subscribe(clicks)
        view.performClick()
        clicks.assertValueCount(1)
        // Disposing the subscription must also remove the click listener from the view.
        clicks.dispose()
        assertFalse(view.hasOnClickListeners())

        var error: Throwable? = null
        // Subscribing from a background thread must deliver an IllegalStateException to onError
        // rather than throw, hence the captured error and the join.
        val thread = Thread { ViewClickObservable(view).subscribe({}, { error = it }) }
        thread.start()
        thread.join()
        assertTrue(error is IllegalStateException)
    }
}
