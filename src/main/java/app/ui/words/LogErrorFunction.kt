/*
 * Function object that logs a throwable as an error through Timber.
 */
package app.ui.words

import timber.log.Timber

object LogErrorFunction : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        Timber.e(p1)
    }
}
