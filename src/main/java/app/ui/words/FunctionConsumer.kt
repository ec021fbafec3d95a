/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing every value through, null included.
 */
package app.ui.words

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val consumer: (T?) -> Unit) : Consumer<T> {

    override fun accept(t: T?) {
        consumer.invoke(t)
    }
}
