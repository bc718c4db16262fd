/*
 * Pressed keys shrink and released keys grow back over the same 100 ms, with a virtual-key haptic
 * tick.
 */
package keys

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button

/** Press and release effects of the home keypad's keys (CalculatorButtonTouchListener). */
private const val KEY_ANIMATION_MS = 100L

/** Shrinks the pressed key a little. */
fun animateKeyDown(view: View) {
    // Scales to 92% on both axes; a later animateKeyUp on the same view takes these properties
    // over midway.
    view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(KEY_ANIMATION_MS).start()
}

/** Brings the released key back to its size. */
fun animateKeyUp(view: View) {
    view.animate().scaleX(1f).scaleY(1f).setDuration(KEY_ANIMATION_MS).start()
}

fun performKeyFeedback(view: View) {
    // Turned on first, since performHapticFeedback does nothing on a view whose haptic feedback is
    // disabled.
    view.isHapticFeedbackEnabled = true
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** Shows the key's label (its input) on the key. */
fun applyKeyText(button: Button, text: String) {
    button.text = text
}

/** The four arithmetic operators get the accent tint. */
fun isAccentKey(label: String): Boolean = label in listOf("+", "−", "×", "÷")
