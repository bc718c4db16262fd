/*
 * Keeps a ConstraintLayout root, a MaterialCardView and a ShimmerFrameLayout as final fields set
 * by the constructor; unlike AdShimmerBinding it has no bind method, so callers pass each view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView adCard;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public ShimmerCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialCardView adCard,
        @NonNull ShimmerFrameLayout shimmer
    ) {
        this.root = root;
        this.adCard = adCard;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root, never the card or shimmer view.
        return root;
    }
}
