/*
 * Routes on the splash result. True starts FallingConfettiFromTopActivity and false starts
 * MainActivity; then the splash activity finishes so Back does not return to it.
 */
package app.splash

import android.app.Activity
import android.content.Intent
import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity
import com.belvero.zurd.flows.mainflow.MainActivity
import com.belvero.zurd.flows.splashflow.SplashActivity
import io.reactivex.functions.Consumer

class SplashResultConsumer(private val activity: SplashActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any item that is not a Boolean throws ClassCastException here.
        val isFirstEx = t as Boolean

        if (isFirstEx)
            activity.startActivity(Intent(activity, FallingConfettiFromTopActivity::class.java))
        else
            activity.startActivity(Intent(activity, MainActivity::class.java))

        activity.finish()
    }
}
