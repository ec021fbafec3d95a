/*
 * A RelativeLayout that hosts an ad banner from the network named by AppSession.adState.adSource.
 * On construction, it subscribes AdViewConsumer to adSourceSubject through applySchedulers, with
 * ThrowableLogger handling errors. initAds builds the banner: "admob" makes a smart-banner AdView,
 * "startapp" a centered Banner, "none" hides this view, and "medianet" only logs. pauseAds and
 * resumeAds act only on AdMob, while destroyAds covers AdMob and StartApp. Each of these methods
 * reads the current source again, so it follows whatever value the source holds at call time.
 * onMeasure sets the height to the theme's action bar size.
 */
package com.belvero.zurd.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.belvero.zurd.app.R
import com.startapp.android.publish.ads.banner.Banner
import app.handlers.AdViewConsumer
import app.handlers.ThrowableLogger
import app.log.LogForest
import app.rx.RxUtils.applySchedulers
import app.ads.AppSession

class ZurdAdView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : RelativeLayout(context, attrs) {
    var adView: AdView? = null;
    var startAppBanner: Banner? = null

    /**
     * When adState or its subject is null, nothing is subscribed, and the view changes only
     * through direct calls.
     */
    init {
        AppSession.adState?.run {
            adSourceSubject?.run {
                applySchedulers()
                    ?.subscribe(
                        AdViewConsumer<String>(this@ZurdAdView),
                        ThrowableLogger
                    )
            }
        }
    }
    /**
     * A plain request with no targeting or extras.
     */
    private fun getAdmobRequest(): AdRequest {
        val builder = AdRequest.Builder()
        return builder.build()
    }

    fun initAds(){
        // With no config the network defaults to "admob". pauseAds, resumeAds and destroyAds use
        // the same default, so all four must agree. Unknown names change nothing.
        var adNetwork = AppSession.adState?.adSource ?: "admob"
        when(adNetwork)
             {
                 "admob"->{
                     // When switching from StartApp, the banner is hidden, removed and cleared
                     // before AdMob takes its place.
                     startAppBanner?.run { hideBanner();this@ZurdAdView.removeView(startAppBanner); startAppBanner=null}
                     // removeAllViews also detaches the previous AdView, which the line below then
                     // destroys.
                     removeAllViews()
                     makeVisible()

                     // The AdView that an earlier call made is destroyed before it is replaced.
                     adView?.run {destroy()}
                     adView = AdView(context)
                     adView?.run {
                         setAdSize(AdSize.SMART_BANNER)
                         // The unit id comes from string resources, read through the AdView's own
                         // context.
                         setAdUnitId(context?.getString(R.string.admob_banner_id))
                         loadAd(getAdmobRequest())
                     }
                    addView(adView)
                     
                     LogForest.tag("adView").logMessage("admob initialized")
                 }
                 "none"->{
                     LogForest.tag("adView").logMessage("none")
                     removeAllViews()
                     // GONE also removes the view from layout. A later "admob" or "startapp" call
                     // brings it back through makeVisible.
                     visibility = View.GONE
                 }
                 "medianet"->{
                     // This branch changes no views, so any banner that is already shown stays in
                     // place.
                     LogForest.tag("adView").logMessage("medianet initialized")
                 }
                 "startapp"->{
                     removeAllViews()
                     makeVisible()
                     // Any earlier Banner has already been removed from the layout by
                     // removeAllViews, and this new one replaces the reference.
                     startAppBanner = Banner(context)
                     startAppBanner?.run { 
                         setGravity(RelativeLayout.CENTER_HORIZONTAL)
                     }
                   
                     addView(startAppBanner)
                     LogForest.tag("adView").logMessage("startapp initialized")
                 }
             }
     }

    fun pauseAds(){
        val adNetwork = AppSession.adState?.adSource ?: "admob"

        when(adNetwork){
            "admob"->{
                // Pause and resume apply only to the AdMob view. For any other source these calls
                // do nothing.
                adView?.run {pause()}
            }
        }
    }
    fun resumeAds(){
        val adNetwork = AppSession.adState?.adSource ?: "admob"
        when(adNetwork){
            "admob"->{
                adView?.run {resume()}
            }
        }
    }
    fun destroyAds(){
        val adNetwork = AppSession.adState?.adSource ?: "admob"
        when(adNetwork){
            "admob"->{
                adView?.run {destroy()}
            }
            "startapp"->{
                // For StartApp, the banner is only hidden. It is neither removed nor cleared.
                startAppBanner?.hideBanner()
            }
        }
    }

    fun makeVisible(){
        // The visibility is changed only when the view is hidden, so an already visible view is
        // left alone.
        if(visibility==View.GONE || visibility==View.INVISIBLE){
            visibility = View.VISIBLE
        }
    }
    override fun onMeasure(widthMeasureSpec:Int, heightMeasureSpec:Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val tv = TypedValue()
        var mMaxHeight = 0
        // The action bar size comes back as a complex dimension in tv.data. If the attribute does
        // not resolve, the height stays 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                mMaxHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            
            
        }
        LogForest.tag("adView").logMessage("mMaxHeight $mMaxHeight ")
        // The width is the spec's size, which can be 0 under UNSPECIFIED, and the height is always
        // the action bar size. For example, 56dp at a density of 2.0 gives 112 px. Children are
        // still measured by super with the original specs.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mMaxHeight)
    }

}
