/*
 * Holds a ConstraintLayout root, a MaterialTextView title, two plain TextViews, an inner content
 * layout and a ScaleRatingBar, all assigned once in the constructor; getRoot returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

public final class RatingTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared as MaterialTextView, unlike subtitle and description, so the layout must use that
     * class for this view.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView description;

    @NonNull
    public final ScaleRatingBar ratingBar;

    /**
     * subtitle and description share TextView, and root and content share ConstraintLayout; swaps
     * within either pair still compile.
     */
    public RatingTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialTextView titleText,
        @NonNull TextView subtitle,
        @NonNull ConstraintLayout content,
        @NonNull TextView description,
        @NonNull ScaleRatingBar ratingBar
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.content = content;
        this.description = description;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
