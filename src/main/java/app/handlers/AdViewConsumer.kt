/*
 * Calls initAds on the wrapped ad view for each emitted string and ignores its value.
 */
package app.handlers

import com.belvero.zurd.custom.ZurdAdView

import io.reactivex.functions.Consumer

class AdViewConsumer<T>(val adView: ZurdAdView) : Consumer<String>{
    override fun accept(t: String) {
        adView.initAds()
    }
}
