/*
 * Reacts only to the end of a view animation by starting a separate property animator on the same
 * view, with both colours read from the view's context each time.
 */
package app.ui.base2

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * On animation end, animates the view's `backgroundTint` from
 * `ripple_effect_black` back to `buttonTint` over 250 ms; failures are ignored.
 */
internal class ButtonTintAnimationListener(
    private val view: View
) : Animation.AnimationListener {

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animation: Animation) {
        // Any exception while resolving the colours or starting the animator is swallowed, so the
        // tint stays as it was.
        try {
            val colorFrom = ContextCompat.getColor(
                view.context, R.color.buttonTint
            )
            val colorTo = ContextCompat.getColor(
                view.context, R.color.ripple_effect_black
            )
            // ofObject takes the start value before the end value, so the first frame uses colorTo
            // and ArgbEvaluator blends each channel toward colorFrom.
            val colorAnimation = ObjectAnimator.ofObject(
                view,
                "backgroundTint",
                ArgbEvaluator(),
                colorTo,
                colorFrom
            )
            colorAnimation.duration = 250.toLong()
            colorAnimation.start()
        } catch (_: Exception) {
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
