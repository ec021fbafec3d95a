/*
 * Function object that logs any throwable it receives at error level through Timber.
 */
package app.handlers

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
