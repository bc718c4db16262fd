/*
 * A FrameLayout that hands its drawing, opacity, scrim colour, overlay drawable and reveal state
 * to a CircularRevealHelper created in the constructor. The helper calls back through drawSuper
 * and isOpaqueSuper to reach the plain FrameLayout behaviour, so the overridden draw and isOpaque
 * do not recurse into themselves. Setters write the helper's fields and then invalidate the view
 * so the next draw uses the new values.
 */
package ui.reveal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {
    @NonNull
    public final CircularRevealHelper revealHelper;

    public CircularRevealFrameLayout(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void draw(@NonNull Canvas canvas) {
        // revealHelper is null until the constructor assigns it after super(), so a draw that
        // arrives before then falls back to plain FrameLayout drawing.
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        if (circularRevealHelper != null) {
            circularRevealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealHelper.overlayDrawable;
    }

    @Override
    public int getCircularRevealScrimColor() {
        return this.revealHelper.scrimPaint.getColor();
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        // Returns the helper's copy, so changes to the result do not reach the view; a stored
        // Float.MAX_VALUE radius comes back as the computed maximum radius.
        return this.revealHelper.getRevealInfoCopy();
    }

    @Override
    public final boolean isOpaque() {
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        if (circularRevealHelper == null) {
            return super.isOpaque();
        }
        // The view is opaque only while no reveal clip is active: a stored radius of
        // Float.MAX_VALUE means no clip, so any smaller radius makes the view non-opaque.
        return circularRevealHelper.host.isOpaqueSuper() && !circularRevealHelper.hasRevealClip();
    }

    @Override
    public final void b() {
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        Objects.requireNonNull(circularRevealHelper);
    }

    @Override
    public final void a() {
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        Objects.requireNonNull(circularRevealHelper);
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        circularRevealHelper.overlayDrawable = drawable;
        circularRevealHelper.hostView.invalidate();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        CircularRevealHelper circularRevealHelper = this.revealHelper;
        circularRevealHelper.scrimPaint.setColor(color);
        circularRevealHelper.hostView.invalidate();
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        this.revealHelper.setRevealInfo(revealInfo);
    }

    public CircularRevealFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.revealHelper = new CircularRevealHelper(this);
    }

    @Override
    public final void drawSuper(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final boolean isOpaqueSuper() {
        return super.isOpaque();
    }
}
