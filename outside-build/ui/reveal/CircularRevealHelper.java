/*
 * Keeps a host view's reveal state (center and radius), a scrim paint and an optional overlay
 * drawable, and draws them on top of the host's own content. draw() first paints the host through
 * drawSuper, then fills the whole view with the scrim when its alpha is nonzero, then draws the
 * overlay centered on the reveal center. setRevealInfo stores a radius that reaches
 * calculateMaxRadius as Float.MAX_VALUE, and hasRevealClip and getRevealInfoCopy read that value
 * as meaning no clip.
 */
package ui.reveal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i5.CountryCodes;

public final class CircularRevealHelper {
    public final CircularRevealHost host;
    @NonNull
    public final View hostView;
    @Nullable
    public Drawable overlayDrawable;
    @Nullable
    public CircularRevealWidget.RevealInfo revealInfo;
    @NonNull
    public final Paint scrimPaint;

    public interface CircularRevealHost {
        void drawSuper(Canvas canvas);

        boolean isOpaqueSuper();
    }

    public CircularRevealHelper(CircularRevealHost circularRevealHost) {
        this.host = circularRevealHost;
        // The host must also be a View; any other CircularRevealHost fails this cast with a
        // ClassCastException.
        View view = (View) circularRevealHost;
        this.hostView = view;
        // ViewGroups skip their own drawing by default, so this call lets the host's draw(Canvas)
        // override run even when the view has no background.
        view.setWillNotDraw(false);
        new Path();
        new Paint(7);
        // Anti-aliased paint with colour 0, which is fully transparent, so no scrim is drawn until
        // a colour with nonzero alpha is set.
        Paint paint = new Paint(1);
        this.scrimPaint = paint;
        paint.setColor(0);
    }

    public final void draw(@NonNull Canvas canvas) {
        boolean drawOverlay = true;
        if (hasRevealClip()) {
            host.drawSuper(canvas);
            if (isScrimVisible()) {
                canvas.drawRect(0.0f, 0.0f, (float) hostView.getWidth(), (float) hostView.getHeight(), scrimPaint);
            }

        } else {
            host.drawSuper(canvas);
            if (isScrimVisible()) {
                canvas.drawRect(0.0f, 0.0f, (float) hostView.getWidth(), (float) hostView.getHeight(), scrimPaint);
            }

        }

        if(overlayDrawable == null || revealInfo == null) {
            drawOverlay = false;
        }

        // For bounds at the origin, e.g. a 40x20 overlay with center (100, 50), the canvas shifts
        // by (80, 40) to center the overlay there, then shifts back to leave the canvas as it was.
        if(drawOverlay) {
            Rect bounds = overlayDrawable.getBounds();
            float width = revealInfo.centerX - ((float) bounds.width()) / 2.0f;
            float height = revealInfo.centerY - ((float) bounds.height()) / 2.0f;
            canvas.translate(width, height);
            overlayDrawable.draw(canvas);
            canvas.translate(-width, -height);
        }
    }

    public final float calculateMaxRadius(@NonNull CircularRevealWidget.RevealInfo revealInfo) {
        return CountryCodes.maxDistance(revealInfo.centerX, revealInfo.centerY, (float) this.hostView.getWidth(), (float) this.hostView.getHeight());
    }

    @Nullable
    public final CircularRevealWidget.RevealInfo getRevealInfoCopy() {
        CircularRevealWidget.RevealInfo current = this.revealInfo;
        if (current == null) {
            return null;
        }
        CircularRevealWidget.RevealInfo copy = new CircularRevealWidget.RevealInfo(this.revealInfo);
        if (copy.radius == Float.MAX_VALUE) {
            copy.radius = calculateMaxRadius(copy);
        }
        return copy;
    }

    public final boolean hasRevealClip() {
        CircularRevealWidget.RevealInfo current = this.revealInfo;
        return current != null && !(current.radius == Float.MAX_VALUE);
    }

    public final boolean isScrimVisible() {
        return Color.alpha(this.scrimPaint.getColor()) != 0;
    }

    public final void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo newRevealInfo) {
        if (newRevealInfo == null) {
            this.revealInfo = null;
        } else {
            // After the first call, the stored object is updated in place rather than replaced,
            // and the caller's object is never kept.
            CircularRevealWidget.RevealInfo current = this.revealInfo;
            if (current == null) {
                this.revealInfo = new CircularRevealWidget.RevealInfo(newRevealInfo);
            } else {
                float centerX = newRevealInfo.centerX;
                float centerY = newRevealInfo.centerY;
                float radius = newRevealInfo.radius;
                current.centerX = centerX;
                current.centerY = centerY;
                current.radius = radius;
            }
            // A radius reaching the furthest corner is stored as Float.MAX_VALUE, meaning no clip
            if (newRevealInfo.radius + 1.0E-4f >= calculateMaxRadius(newRevealInfo)) {
                // The 1.0E-4 tolerance also catches radii just short of the maximum, e.g.
                // 499.99995 against a maximum of 500.
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }
        this.hostView.invalidate();
    }
}
