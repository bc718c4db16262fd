/*
 * Plain mutable flags with no synchronization; readers see whatever was last written, and the show
 * helpers skip an ad while isAdShowing is true.
 */
package ads

/**
 * Process-wide ad flags: whether a full-screen ad is on screen, the banner priority from remote
 * config, whether full-screen ads are enabled, and the pending-ad / activity-launch marks that
 * screens set around their own ads.
 */
object AdState {
    var isAdShowing: Boolean = false
    var priority: Int = 0
    var isFullScreenEnable: Boolean = true
    var activityLaunched: Boolean = false
    var pendingAd: Boolean = false
}
