/*
 * Relays each animation frame, by the mode fixed at construction, either to r0_2 with the captured
 * g8_2.a_2 target and view, or to an invalidation of an action bar container's parent so that
 * parent redraws.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import appbar.ActionBarImpl;

import com.inmobi.media.g8_2;
import com.inmobi.media.r0_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final View view;

    public AnimationUpdateListener(Object obj, View view, int i) {
        this.mode = i;
        this.target = obj;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                r0_2.a((g8_2.a_2) this.target, this.view, valueAnimator);
                return;
            case 1:
                r0_2.b((g8_2.a_2) this.target, this.view, valueAnimator);
                return;
            // The captured view is not used on this path.
            default:
                ((View) ((ActionBarImpl.ContainerInvalidator) this.target).actionBar.containerView.getParent()).invalidate();
                return;

        }
    }
}
