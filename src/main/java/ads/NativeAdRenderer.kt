/*
 * Turns a loaded native ad into a view and places it in a card. Each call destroys the ad held in
 * the per-card reference and stores the new one. It then inflates layoutId, registers and fills
 * the asset views, and attaches the ad with setNativeAd. Finally it replaces the card's contents
 * with the new view. showMedia only decides whether the media view is visible.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlin.jvm.internal.Ref

class NativeAdRenderer(
    private val activity: Activity,
    private val nativeAdHolder: Ref.ObjectRef<NativeAd?>,
    private val layoutId: Int,
    private val showMedia: Boolean,
    private val cardView: MaterialCardView?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives after the activity is destroyed is destroyed at once and is never
        // stored or shown.
        if (activity.isDestroyed) {
            nativeAd.destroy()
            return
        }
        // Release the previously shown ad before keeping the new one
        nativeAdHolder.element?.destroy()
        nativeAdHolder.element = nativeAd

        val inflater = activity.layoutInflater

        // The view is inflated without a parent because it is added to cardView later. The
        // layout's root must be a NativeAdView, or the cast throws.
        val nativeAdView = inflater.inflate(layoutId, null) as NativeAdView

        nativeAdView.run {

            // Asset views are found by fixed ids, so every layout passed in needs ad_media,
            // ad_headline, ad_body, ad_call_to_action and ad_app_icon. The later casts expect
            // TextViews for the text slots and an ImageView for the icon.
            mediaView = findViewById<MediaView>(R.id.ad_media)

            headlineView = findViewById(R.id.ad_headline)

            bodyView = findViewById(R.id.ad_body)

            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)

            with(nativeAdView) {

                (headlineView as TextView).text = nativeAd.headline
                // Binds mediaContent when the ad has one. It is bound even when showMedia hides the media
                // view.
                nativeAd.mediaContent?.let { this.mediaView?.setMediaContent(it) }
                if (showMedia) {
                    this.mediaView?.visibility = View.VISIBLE
                } else {
                    this.mediaView?.visibility = View.GONE
                }

                if (nativeAd.body == null) {
                    // INVISIBLE, not GONE, keeps the slot's space, so the layout does not shift
                    // when an ad lacks this asset.
                    this.bodyView?.visibility = View.INVISIBLE
                } else {
                    this.bodyView?.visibility = View.VISIBLE
                    (this.bodyView as TextView).text = nativeAd.body
                }

                if (nativeAd.callToAction == null) {
                    this.callToActionView?.visibility = View.INVISIBLE
                } else {
                    this.callToActionView?.visibility = View.VISIBLE
                    (this.callToActionView as TextView).text = nativeAd.callToAction
                }

                // Without an icon, the main image of the media content fills the icon slot when
                // the ad has media content.
                if (nativeAd.icon == null) {
                    this.iconView?.visibility = View.VISIBLE
                    nativeAd.mediaContent?.let {
                        (this.iconView as ImageView).setImageDrawable(it.mainImage)
                    }
                } else {
                    (this.iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    this.iconView?.visibility = View.VISIBLE
                }


                // This is called only after every asset view has been registered and filled.
                setNativeAd(nativeAd)
                cardView?.removeAllViews()
                cardView?.addView(nativeAdView)
                // A card hidden by an earlier failed load shows again.
                cardView?.visibility = View.VISIBLE
            }
        }
    }
}
