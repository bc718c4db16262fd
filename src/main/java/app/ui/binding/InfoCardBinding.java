/*
 * Holds a card layout's root, MaterialCardView, title, inner content layout and description text
 * as final fields set only by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView descriptionText;

    /**
     * root and content are both ConstraintLayout, so swapping the first and fourth arguments
     * compiles, and getRoot would then return the inner layout instead of the outer one.
     */
    public InfoCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialCardView card,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout content,
        @NonNull TextView descriptionText
    ) {
        this.root = root;
        this.card = card;
        this.titleText = titleText;
        this.content = content;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
