/*
 * Builds one animator set that plays two animations together: an ObjectAnimator that moves the
 * widget's reveal info to the given center and end radius, and the platform circular-reveal clip
 * on the same view.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class CircularRevealAnimator {
    @NonNull
    public static Animator createCircularRevealAnimator(@NonNull CircularRevealWidget circularRevealWidget, float centerX, float centerY, float endRadius) {
        ObjectAnimator ofObject = ObjectAnimator.ofObject(circularRevealWidget, CircularRevealWidget.b_2.a, CircularRevealWidget.a_2.b, new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
        // The clip animation starts from the widget's current radius, so a reveal info must
        // already be set; otherwise this throws after the ObjectAnimator has been built.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) circularRevealWidget, (int) centerX, (int) centerY, startRadius, endRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofObject, createCircularReveal});
        return animatorSet;
    }
}
