/*
 * Animation listener that, once a view animation ends, fades the view's background tint from the
 * ripple colour to the button tint colour over 250 milliseconds.
 */
package app.ui.base2

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class ViewBackgroundTintAnimator : Animation.AnimationListener {
    private val view: View
    constructor(view: View) {
        this.view = view
    }
    /**
     * Only the end of the animation triggers work; start and repeat are ignored.
     */
    override fun onAnimationStart(animation: Animation) {
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animation: Animation) {
        try {
            val i = ContextCompat.getColor(view.context, R.color.buttonTint)
            val j = ContextCompat.getColor(view.context, R.color.ripple_effect_black)
            // ObjectAnimator finds the setter from the property name backgroundTint, and
            // ArgbEvaluator blends each of alpha, red, green and blue, so at 125 ms every channel
            // sits halfway between the two colours.
            ObjectAnimator.ofObject(
                view,
                "backgroundTint",
                ArgbEvaluator(),
                j,
                i
            ).apply {
                setDuration(250)
                start()
            }
        } catch (e: Exception) {
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
