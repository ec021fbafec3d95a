package app.splash

import app.log.b_2

/**
 * As a plain function object, this fits any (Throwable) -> Unit error handler.
 */
object CrashLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        b_2.c.a(throwable)
    }
}
