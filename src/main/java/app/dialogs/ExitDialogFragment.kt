/*
 * Shows the exit dialog with a star rating and, for users who are not premium, either a cached
 * native ad or the container view. onCreateView inflates exit_dialog and builds the RatingBinding.
 * onViewCreated fills the ad area and wires the rating bar and exit button. onDestroyView drops
 * the binding, so the binding!! calls hold only between those callbacks. The chosen rating lives
 * in a companion field, not in the instance.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import ads.NativeAdHolder
import ads.isPremiumUser
import app.ui.binding.RatingBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.willy.ratingbar.ScaleRatingBar
import java.util.Objects

class ExitDialogFragment : DialogFragment() {

    companion object {
        /**
         * Kept in the companion, so the last rating is shared by every instance and outlives a
         * dismissed dialog for the life of the process; 0 means no rating has been chosen.
         */
        private var initialValue = 0
    }

    var binding: RatingBinding? = null
    var appPreferences: AppPreferences? = null


    /**
     * Receives the rating as a string when the exit button is pressed after rating; the default
     * does nothing.
     */
    var onResultCallback: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflated against container without attaching, so the dialog framework adds the view
        // itself.
        val view = inflater.inflate(R.layout.exit_dialog, container, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adFrameLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adFrameLayout)
            ?: missingView(R.id.adFrameLayout)
        val btnExitApp = ViewBindings.findChildViewById<TextView>(view, R.id.btnExitApp)
            ?: missingView(R.id.btnExitApp)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout)
            ?: missingView(R.id.contentLayout)
        ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider5)
            ?: missingView(R.id.materialDivider5)
        val ratingBar = ViewBindings.findChildViewById<ScaleRatingBar>(view, R.id.ratingBar)
            ?: missingView(R.id.ratingBar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvAreYouSure)
            ?: missingView(R.id.tvAreYouSure)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvMsg)
            ?: missingView(R.id.tvMsg)

        binding = RatingBinding(
            view as ConstraintLayout,
            adFrameLayout,
            btnExitApp,
            contentLayout,
            ratingBar
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment object lives on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The shared AppUtils instance must exist while the dialog is dismissed
        Objects.requireNonNull(AppUtils)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireActivity()
        // Premium users skip this block, leaving container and row as the layout sets them.
        if (!ctx.isPremiumUser()) {
            // A non-null ad hides container, shows row and puts a freshly inflated ad view in row;
            // with no ad, container is shown and row hidden.
            val nativeAd = NativeAdHolder.nativeAd
            if (nativeAd != null) {
                AppUtils.hide(binding!!.container)
                AppUtils.show(binding!!.row)
                @SuppressLint("InflateParams")
                val adView = layoutInflater
                    .inflate(R.layout.native_ads_banner, null) as NativeAdView
                with(adView) {
                    mediaView = findViewById(R.id.ad_media)
                    headlineView = findViewById(R.id.ad_headline)
                    bodyView = findViewById(R.id.ad_body)
                    callToActionView = findViewById(R.id.ad_call_to_action)
                    iconView = findViewById(R.id.ad_app_icon)
                    (headlineView as TextView).text = nativeAd.headline
                    nativeAd.mediaContent?.let { mediaView?.setMediaContent(it) }
                    // Media content is attached and then hidden, so the ad shows as a headline,
                    // body, button and icon banner.
                    mediaView?.visibility = View.GONE
                    if (nativeAd.body == null) {
                        bodyView?.visibility = View.INVISIBLE
                    } else {
                        bodyView?.visibility = View.VISIBLE
                        (bodyView as TextView).text = nativeAd.body
                    }
                    if (nativeAd.callToAction == null) {
                        callToActionView?.visibility = View.INVISIBLE
                    } else {
                        callToActionView?.visibility = View.VISIBLE
                        (callToActionView as TextView).text = nativeAd.callToAction
                    }
                    // Without an ad icon, the main image of the media content stands in for it
                    // when there is one.
                    if (nativeAd.icon == null) {
                        iconView?.visibility = View.VISIBLE

                        nativeAd.mediaContent?.let {
                            (iconView as ImageView).setImageDrawable(
                                it.mainImage
                            )
                        }
                    } else {
                        (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                        iconView?.visibility = View.VISIBLE
                    }
                    // setNativeAd is called after every asset view has been registered and filled.
                    setNativeAd(nativeAd)
                }
                // Earlier children of row are removed first, so only one ad view is shown.
                binding!!.row.removeAllViews()
                binding!!.row.addView(adView)
            } else {
                AppUtils.show(binding!!.container)
                AppUtils.hide(binding!!.row)
            }
        }
        binding!!.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            // Update the rating value if provided by user
            if (fromUser) {
                // toInt truncates, so 3.5 stars are stored as 3, and half a star is stored as 0,
                // which the exit button treats as no rating.
                initialValue = rating.toInt()
            }
        }
        // With no rating chosen the exit button closes the dialog and the app. Otherwise the
        // rating goes to the callback and this handler leaves the dialog open.
        binding!!.label.setOnClickListener {
            if (initialValue == 0) {
                dismiss()
                requireActivity().finishAffinity()
            } else {
                onResultCallback.invoke(initialValue.toString())
            }
        }
    }
}
