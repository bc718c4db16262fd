package app.ui.base2

import android.view.View
import android.view.animation.Animation

/**
 * Release animations of the home keys (CalculatorButtonTouchListener): when the scale-back ends,
 * the key drops the animation it kept (fillAfter) and stands at its plain size.
 */
open class KeyReleaseAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

class ExpandButtonAnimationListener(view: View) : KeyReleaseAnimationListener(view)

class CollapseButtonAnimationListener(view: View) : KeyReleaseAnimationListener(view)

class AngleUnitAnimationListener(view: View) : KeyReleaseAnimationListener(view)

class InverseTrigAnimationListener(view: View) : KeyReleaseAnimationListener(view)

class EqualsKeyAnimationListener(view: View) : KeyReleaseAnimationListener(view)
