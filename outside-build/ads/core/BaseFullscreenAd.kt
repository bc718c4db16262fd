/*
 * Runs fullscreen ad playback. `load` looks up a signaled ad record before handing off to the base
 * loader. `onAdLoaded` stamps when the ad became available. `play` logs metrics, stamps the play
 * time and registers the record, then gives `adInternal` an `AdEventForwarder`. The forwarder
 * posts a `Resource` or `MultiDispatchRunnable` to the UI thread for every playback event it
 * receives. Along the way it ends and starts the timing metrics: show-to-display runs from `play`
 * to impression, and display-to-click runs from impression to click.
 */
package ads.core

import android.content.Context
import app.tasks.MultiDispatchRunnable
import com.vungle.ads.internal.protos.Sdk
import model.Advertisement
import playback.AdPlayCallback
import threading.ThreadUtil

internal abstract class BaseFullscreenAd(context: Context, placementId: String, adConfig: AdConfig2) :
    com.vungle.ads.b_2(context, placementId, adConfig), AdPlayable {

    override fun load(adMarkup: String?) {
        // Looked up before delegating. If it is null, the safe calls in `onAdLoaded` and `play`
        // skip their timing steps.
        signaledAd = signalManager.getSignaledAd(placementId)
        super.load(adMarkup)
    }

    override fun onAdLoaded(advertisement: Advertisement) {
        super.onAdLoaded(advertisement)
        // Stamped after the base class has handled the load; `play` later measures the gap from
        // this time.
        signaledAd?.adAvailabilityCallbackTime = System.currentTimeMillis()
    }

    override fun play(context: Context?) {
        MetricLogger.logMetric(
            SdkMetricEvent(Sdk.SDKMetric.b_2.PLAY_AD_API),
            placementId,
            creativeId,
            eventId
        )
        // Ending before logging makes the logged response-to-show metric carry its end.
        // Show-to-display starts here and is ended in `onAdImpression`.
        responseToShowMetric.markEnd()
        MetricLogger.logMetric(responseToShowMetric, placementId, creativeId, eventId)
        showToDisplayMetric.markStart()

        signaledAd?.let { signaledAd ->
            signaledAd.playAdTime = System.currentTimeMillis()
            signaledAd.calculateTimeBetweenAdAvailabilityAndPlayAd()
            signalManager.registerSignaledAd(context, signaledAd)
        }

        // The forwarder wraps this ad, so playback events reach its listener and its metrics.
        adInternal.play(context, AdEventForwarder(this))
    }

    /**
     * Turns playback callbacks into UI-thread listener calls and metric updates for one ad.
     */
    internal class AdEventForwarder(private val baseFullscreenAd: BaseFullscreenAd) : AdPlayCallback {

        companion object {
            /**
             * The public dispatch functions delegate to private notify functions. With no
             * `adListener` set, the safe calls make each one a no-op.
             */
            fun dispatchAdStart(baseFullscreenAd: BaseFullscreenAd) = notifyAdStart(baseFullscreenAd)
            fun dispatchAdEnd(baseFullscreenAd: BaseFullscreenAd) = notifyAdEnd(baseFullscreenAd)
            fun dispatchAdLeftApplication(baseFullscreenAd: BaseFullscreenAd) = notifyAdLeftApplication(baseFullscreenAd)
            fun dispatchAdClick(baseFullscreenAd: BaseFullscreenAd) = notifyAdClick(baseFullscreenAd)
            fun dispatchAdRewarded(baseFullscreenAd: BaseFullscreenAd) = notifyAdRewarded(baseFullscreenAd)
            fun dispatchAdFailure(baseFullscreenAd: BaseFullscreenAd, adError: AdError2) = notifyAdFailure(baseFullscreenAd, adError)
            fun dispatchAdImpression(baseFullscreenAd: BaseFullscreenAd) = notifyAdImpression(baseFullscreenAd)

            private fun notifyAdClick(baseFullscreenAd: BaseFullscreenAd) {
                baseFullscreenAd.adListener?.onAdClicked(baseFullscreenAd)
            }

            private fun notifyAdEnd(baseFullscreenAd: BaseFullscreenAd) {
                baseFullscreenAd.adListener?.onAdEnd(baseFullscreenAd)
            }

            private fun notifyAdImpression(baseFullscreenAd: BaseFullscreenAd) {
                baseFullscreenAd.adListener?.onAdImpression(baseFullscreenAd)
            }

            private fun notifyAdLeftApplication(baseFullscreenAd: BaseFullscreenAd) {
                baseFullscreenAd.adListener?.onAdLeftApplication(baseFullscreenAd)
            }

            private fun notifyAdStart(baseFullscreenAd: BaseFullscreenAd) {
                baseFullscreenAd.adListener?.onAdStart(baseFullscreenAd)
            }

            private fun notifyAdRewarded(baseFullscreenAd: BaseFullscreenAd) {
                (baseFullscreenAd.adListener as? RewardedAdListener)?.onAdRewarded(baseFullscreenAd)
            }

            private fun notifyAdFailure(baseFullscreenAd: BaseFullscreenAd, adError: AdError2) {
                baseFullscreenAd.adListener?.onAdFailedToPlay(baseFullscreenAd, adError)
            }
        }

        // The number passed to Resource selects which listener callback it runs on the UI thread.
        override fun onAdClick(placementId: String?) {
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 2))
            // The listener call is posted, while the metric work runs at once on the calling
            // thread. This metric was started in `onAdImpression`.
            baseFullscreenAd.displayToClickMetric.markEnd()
            MetricLogger.logMetric(
                baseFullscreenAd.displayToClickMetric,
                baseFullscreenAd.placementId,
                baseFullscreenAd.creativeId,
                baseFullscreenAd.eventId
            )
        }

        override fun onAdImpression(placementId: String?) {
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 1))
            baseFullscreenAd.showToDisplayMetric.markEnd()
            MetricLogger.logMetric(
                baseFullscreenAd.showToDisplayMetric,
                baseFullscreenAd.placementId,
                baseFullscreenAd.creativeId,
                baseFullscreenAd.eventId
            )
            // Starting here means display-to-click measures from impression to the first click.
            baseFullscreenAd.displayToClickMetric.markStart()
        }

        override fun onAdStart(placementId: String?) {
            // The session depth counter is raised on the calling thread before the start callback
            // is posted.
            baseFullscreenAd.signalManager.increaseSessionDepthCounter()
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 4))
        }

        override fun onAdEnd(placementId: String?) {
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 3))
        }

        override fun onAdLeftApplication(placementId: String?) {
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 5))
        }

        override fun onAdRewarded(placementId: String?) {
            ThreadUtil.runOnUiThread(Resource(baseFullscreenAd, 0))
        }

        override fun onFailure(error: AdError2) {
            // Unlike the other events, the failure carries its error into the posted runnable.
            ThreadUtil.runOnUiThread(MultiDispatchRunnable(baseFullscreenAd, error, 8))
        }
    }
}
