/*
 * Finishes a clear-text animation on the home screen by restoring the animated view's color, scale
 * and offsets, putting the pending text into the secondary view, clearing the animated view and
 * releasing the fragment's current animator.
 */
package app.ui.base2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.example.scientific.calculator.ui.fragments.HomeFragment

internal class ClearTextAnimatorListener(
    private val textView: CalculatorEditText,
    private val textColor: Int,
    private val secondaryTextView: CalculatorEditText,
    private val pendingText: String,
    private val homeFragment: HomeFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(textColor)
        textView.scaleX = 1.0f
        textView.scaleY = 1.0f
        textView.translationX = 0.0f
        textView.translationY = 0.0f
        secondaryTextView.translationY = 0.0f
        // If the pending text's length is past the end of the expression view's text, the
        // exception skips the remaining steps, so the animated view keeps its text.
        try {
            secondaryTextView.setText(pendingText)
            homeFragment.expressionView.setSelection(pendingText.length)
            textView.setText("")
        } catch (e: IndexOutOfBoundsException) {
            // Selection out of range; keep the current text state
        }
        homeFragment.currentAnimator = null
        homeFragment.isDrawerListenerAdded = true
    }
}
