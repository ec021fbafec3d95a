/*
 * Adapts a Kotlin function to an RxJava Consumer and ignores its result.
 */
package app.splash

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Any?) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
