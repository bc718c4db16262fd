/*
 * Forwards animation lifecycle events to the widget, calling a() when the animation starts and b()
 * when it ends, for example on an animator from CircularRevealAnimator.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;

    public RevealAnimatorListener(CircularRevealWidget circularRevealWidget) {
        this.widget = circularRevealWidget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.widget.b();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.widget.a();
    }
}
