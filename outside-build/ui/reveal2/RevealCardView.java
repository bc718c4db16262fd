/*
 * MaterialCardView that routes draw(), isOpaque() and the circular-reveal getters and setters
 * through revealHelper, a ra.d_2 built with this view. The overrides c() and d() run the plain
 * superclass draw and isOpaque, bypassing that routing. Each setter stores the new value in
 * revealHelper and then calls invalidate() on the helper's b field.
 */
package ui.reveal2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import ui.reveal.e_2;

public class RevealCardView extends MaterialCardView implements e_2 {

    @NonNull
    public final ra.d_2 revealHelper;

    /**
     * Passes null attributes to the two-argument constructor, which creates revealHelper after
     * super returns.
     */
    public RevealCardView(Context context) {
        this(context, null);
    }

    @Override
    public final void draw(Canvas canvas) {
        ra.d_2 circularRevealHelper = this.revealHelper;
        // May be called from the super constructor before the helper exists
        if (circularRevealHelper != null) {
            circularRevealHelper.a(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void a() {
        Objects.requireNonNull(this.revealHelper);
    }

    @Override
    public final void b() {
        Objects.requireNonNull(this.revealHelper);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealHelper.e;
    }

    @Override
    @Nullable
    public e_2.d_2 getRevealInfo() {
        return this.revealHelper.c();
    }

    @Override
    public final boolean isOpaque() {
        // revealHelper can still be null here for the same reason as in draw; once it exists,
        // opacity is decided by revealHelper.a.d() and revealHelper.e() instead of by the
        // superclass.
        ra.d_2 circularRevealHelper = this.revealHelper;
        if (circularRevealHelper != null) {
            return circularRevealHelper.a.d() && !circularRevealHelper.e();
        }
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        ra.d_2 circularRevealHelper = this.revealHelper;
        circularRevealHelper.e = drawable;
        circularRevealHelper.b.invalidate();
    }

    @Override
    public void setRevealInfo(@Nullable e_2.d_2 revealInfo) {
        this.revealHelper.d(revealInfo);
    }

    public RevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Java runs this assignment only after super(...) returns, so any override called during
        // the superclass constructor still sees a null helper.
        this.revealHelper = new ra.d_2(this);
    }

    @Override
    public final void c(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final boolean d() {
        return super.isOpaque();
    }

    @Override
    public int getCircularRevealScrimColor() {
        ra.d_2 circularRevealHelper = this.revealHelper;
        return circularRevealHelper.c.getColor();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        ra.d_2 circularRevealHelper = this.revealHelper;
        circularRevealHelper.c.setColor(color);
        circularRevealHelper.b.invalidate();
    }
}
