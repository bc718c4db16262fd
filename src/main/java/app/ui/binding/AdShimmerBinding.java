/*
 * Wraps an ad placeholder layout's ConstraintLayout root, card and shimmer container. bind looks
 * up the two children by id in a fixed order, and only when both are found casts the given view to
 * ConstraintLayout and passes all three to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdShimmerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView adFrameLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    public AdShimmerBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialCardView adFrameLayout,
        @NonNull ShimmerFrameLayout shimmerContainer
    ) {
        this.root = root;
        this.adFrameLayout = adFrameLayout;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AdShimmerBinding bind(@NonNull View view) {
        // Set to each id just before its lookup, so after a failed lookup it still names the view
        // that was not found.
        int viewId;

        // Leaving this block means a required child view was not found.
        missingView: {
            viewId = R.id.adFrameLayout;
            MaterialCardView adFrameLayout = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
            if (adFrameLayout == null) {
                break missingView;
            }

            // The field is shimmerContainer but the layout id is shimmerContainerSetting; renaming
            // either side breaks this lookup.
            viewId = R.id.shimmerContainerSetting;
            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (shimmerContainer == null) {
                break missingView;
            }

            // The cast comes after both lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only when both children exist.
            return new AdShimmerBinding(
                (ConstraintLayout) view,
                adFrameLayout,
                shimmerContainer
            );
        }

        // Reached only by a break; e.g. if adFrameLayout is absent, viewId still holds
        // R.id.adFrameLayout and the message carries that id's resource name.
        String missingViewName = view.getResources().getResourceName(viewId);
        NullPointerException missingViewException =
            new NullPointerException("Missing required view with ID: ".concat(missingViewName));
        throw missingViewException;
    }
}
