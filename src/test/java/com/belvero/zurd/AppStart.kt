package com.belvero.zurd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README): the Application that the manifest names, then its launcher activity;
 * after the splash's two seconds, prints the screen it lands on and the text that screen shows.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        var next: Intent? = null
        TestSupport.idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val screen = Robolectric.buildActivity(activityClass(next!!), next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Landed on: " + screen.javaClass.simpleName)
        println(texts(screen.window.decorView).joinToString("\n"))
    }

    private fun activityClass(intent: Intent) =
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
