/*
 * Drops any click that comes less than intervalMs after the previous accepted click's action
 * finished.
 */
package app.dialogs

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMs) return
        action()
        // Read after action() returns, so with 1000 ms an action ending at 5000 blocks clicks
        // until 6000.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
