/*
 * Handles long presses on the home screen. Index 0 plays a circular reveal on the drawer binding's
 * divider, and any other index clears the expression; both act only when getExpressionText is
 * non-empty. Every path returns true, so the long press is reported as consumed even when nothing
 * happens.
 */
package app.ui.base2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.example.scientific.calculator.ui.fragments.HomeFragment;
import app.ui.binding.MainDrawerBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final HomeFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.index) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                int i2 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                String str = homeFragment.getExpressionText();
                // An empty expression skips the reveal but still consumes the press.
                if (str.length() > 0) {
                    ViewBinding screenBinding = homeFragment.getBinding();
                    Intrinsics.checkNotNull(screenBinding);
                    MainDrawerBinding drawerBinding = (MainDrawerBinding) screenBinding;
                    int cx = drawerBinding.divider.getRight();
                    int cy = drawerBinding.divider.getBottom();
                    // Width and height set the end radius below: a 300 by 400 divider gives
                    // sqrt(90000 + 160000) = 500.
                    int height = drawerBinding.divider.getHeight();
                    int width = drawerBinding.divider.getWidth();
                    // Reveal from the bottom-right corner out to the view's diagonal.
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(drawerBinding.divider, cx, cy, 0.0f, (int) Math.sqrt((double) ((width * width) + (height * height))));
                    // The divider is made visible before the animator starts, so the reveal has a
                    // visible view to expose.
                    drawerBinding.divider.setVisibility(0);
                    createCircularReveal.setDuration(homeFragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    // The end listener receives both the fragment and the binding, so it can act
                    // on the divider once the reveal finishes.
                    createCircularReveal.addListener(new HomeAnimationEndListener(homeFragment, drawerBinding));
                    // The animator is stored on the fragment before start, so other fragment code
                    // can reach the running reveal.
                    homeFragment.currentAnimator = createCircularReveal;
                    createCircularReveal.start();
                    return true;
                }
                return true;
            default:
                HomeFragment homeFragment2 = this.fragment;
                int i3 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                String str2 = homeFragment2.getExpressionText();
                if (str2.length() > 0) {
                    // Clearing happens only for a non-empty expression; an empty one is left
                    // alone.
                    homeFragment2.clearExpression();
                    return true;
                }
                return true;
        }
    }

    public HomeLongClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
