/*
 * Function object that hands each throwable to LogForest.NOP_TREE.logThrowable.
 */
package app.splash

import app.log.LogForest

object CrashLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogForest.NOP_TREE.logThrowable(throwable)
    }
}
