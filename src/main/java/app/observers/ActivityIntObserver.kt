/*
 * Casts each observed value to Int? and hands it to bindProgressVisibility for the activity, so a
 * value that is not an Int throws.
 */
package app.observers

import android.arch.lifecycle.Observer

import com.belvero.zurd.base.BaseAppCompatActivity

class ActivityIntObserver<T>(val activity: BaseAppCompatActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        val showProgress = t as Int?
        BaseAppCompatActivity.bindProgressVisibility(activity, showProgress)
    }
}
