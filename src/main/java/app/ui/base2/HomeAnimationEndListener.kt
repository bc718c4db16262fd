package app.ui.base2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.binding.MainDrawerBinding
import com.example.scientific.calculator.ui.fragments.HomeFragment

/**
 * On animation end, clears the expression, hides the divider and drops the
 * fragment's `currentAnimator` reference.
 */
internal class HomeAnimationEndListener(
    private val fragment: HomeFragment,
    private val binding: MainDrawerBinding
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.clearExpression()
        binding.divider.visibility = View.INVISIBLE
        // Cleared last, so the reference stays set until the expression is cleared and the divider
        // hidden.
        fragment.currentAnimator = null
    }
}
