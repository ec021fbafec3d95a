/*
 * Small RxJava helpers: a scheduler preset for Observables and two utilities that rethrow errors.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.util.ExceptionHelper
import io.reactivex.schedulers.Schedulers

object RxUtils {
    /**
     * Subscription and disposal run on the computation pool, while items and terminal events
     * arrive on the Android main thread.
     */
    @JvmStatic
    fun <T> Observable<T>.applySchedulers(): Observable<T> =
        this
                .subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

    // throws the throwable, wrapping checked exceptions in a RuntimeException
    @JvmStatic
    fun propagate(throwable: Throwable): RuntimeException {
        // The call always throws, so callers can write throw propagate(e).
        throw ExceptionHelper.wrapOrThrow(throwable)
    }

    // rethrows errors that must not be swallowed
    @JvmStatic
    fun Throwable.rethrowFatal(): Unit {
            // Any other throwable returns normally, leaving it to the caller.
            if (this is VirtualMachineError) {
                throw this

            } else if (this is ThreadDeath) {
                throw this
            } else if (this is LinkageError) {
                throw this
            }

    }
}
