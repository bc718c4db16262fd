/*
 * When a view Animation ends, starts a 250 ms ObjectAnimator that fades the target view's
 * "backgroundTint" property from ripple_effect_black to buttonTint, with ArgbEvaluator blending
 * the colors. The start and repeat callbacks do nothing. Any exception thrown while the colors
 * resolve or the animator is built or started is caught and ignored, so the end callback never
 * throws.
 */
package app.ui.base2

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

internal class ButtonTintFadeInListener(
    private val targetView: View
) : Animation.AnimationListener {
    /**
     * The property name is looked up by reflection at run time, and the lint suppression stops the
     * build-time check on it.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animation: Animation) {
        try {
            val targetColor =
                ContextCompat.getColor(targetView.context, R.color.buttonTint)
            val startColor =
                ContextCompat.getColor(targetView.context, R.color.ripple_effect_black)
            val colorAnimation =
                ObjectAnimator.ofObject(
                    targetView,
                    "backgroundTint",
                    ArgbEvaluator(),
                    startColor,
                    targetColor
                )
            colorAnimation.duration = 250
            colorAnimation.start()
        } catch (e: Exception) {
        }
    }

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
