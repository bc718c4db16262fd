/*
 * Keeps a ConstraintLayout root with a divider, an icon and a label as final fields that the
 * constructor fills, and getRoot exposes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so any view class in the layout can serve as the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull View divider,
        @NonNull ImageView icon,
        @NonNull TextView label
    ) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
