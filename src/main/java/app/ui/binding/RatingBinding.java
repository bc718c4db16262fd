/*
 * Keeps a ConstraintLayout root, a row LinearLayout, a label, an inner container and a
 * ScaleRatingBar as final fields set by the constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

public final class RatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ScaleRatingBar ratingBar;

    /**
     * root and container are both ConstraintLayout, so passing them swapped compiles and getRoot
     * would return the inner container.
     */
    public RatingBinding(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout row,
        @NonNull TextView label,
        @NonNull ConstraintLayout container,
        @NonNull ScaleRatingBar ratingBar
    ) {
        this.root = root;
        this.row = row;
        this.label = label;
        this.container = container;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
