/*
 * Loads a small native ad into a card while a shimmer placeholder runs. When isPremiumUser is
 * true, both views are hidden instead. Loading builds an AdLoader with a NativeAdRenderer that
 * draws the ad and an AdListener that stops the shimmer on load or failure. refreshNativeBanner
 * makes the same call with a fixed banner layout and no media.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.nativead.NativeAd
import java.util.WeakHashMap

/**
 * Weak keys let a card's holder be dropped once nothing else references the card.
 */
private val nativeAdHolders = WeakHashMap<MaterialCardView, Ref.ObjectRef<NativeAd?>>()

fun Activity.refreshAdSmall(
    layoutId: Int,
    cardView: MaterialCardView?,
    adUnitId: String,
    shimmerLayout: ShimmerFrameLayout?,
    showMedia: Boolean = false,
) {
    if (!isPremiumUser()) {
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // One holder is kept per card. NativeAdRenderer uses it to destroy any earlier ad
        // that this loader replaces.
        val nativeAddressHolder = cardView?.let { nativeAdHolders.getOrPut(it) { Ref.ObjectRef<NativeAd?>() } }
            ?: Ref.ObjectRef<NativeAd?>()
        val builder = AdLoader.Builder(this, adUnitId)

        builder.forNativeAd(
            NativeAdRenderer(
                this, nativeAddressHolder, layoutId, showMedia, cardView
            )
        )
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(nativeAdOptions)

        val adLoader = builder
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    shimmerLayout?.stopShimmer()
                    // INVISIBLE keeps the shimmer's space in the layout instead of collapsing it.
                    shimmerLayout?.visibility = View.INVISIBLE
                    Log.d("NativeAd***", "loaded")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    logAnalyticsEvent("ads_impression")
                }


                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(
                        "nativeAdError",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                    )
                    shimmerLayout?.stopShimmer()
                    shimmerLayout?.visibility = View.INVISIBLE
                    // On failure, the card is hidden with INVISIBLE, which keeps its space, and
                    // the shimmer is stopped just as on success.
                    cardView?.visibility = View.INVISIBLE
                    isShowNativeSmallLoaded(true)
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    } else {
        // Premium users get no request. The card leaves the layout with GONE, while the shimmer
        // stays INVISIBLE.
        shimmerLayout?.visibility = View.INVISIBLE
        cardView?.visibility = View.GONE
    }
}

fun refreshNativeBanner(
    activity: Activity,
    cardView: MaterialCardView?,
    adUnitId: String,
    shimmerLayout: ShimmerFrameLayout?,
) {
    // showMedia keeps its default of false, so the banner's media view is hidden.
    activity.refreshAdSmall(
        R.layout.native_ads_banner,
        cardView,
        adUnitId,
        shimmerLayout
    )
}
