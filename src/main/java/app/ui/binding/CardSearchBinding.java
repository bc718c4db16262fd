/*
 * Groups a MaterialCardView, a RecyclerView, a TextView and a SearchView as final fields set by
 * the constructor; there is no lookup method, so callers supply each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardSearchBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView nothingFoundText;

    @NonNull
    public final SearchView searchView;

    public CardSearchBinding(
        @NonNull MaterialCardView card,
        @NonNull RecyclerView list,
        @NonNull TextView nothingFoundText,
        @NonNull SearchView searchView
    ) {
        this.card = card;
        this.list = list;
        this.nothingFoundText = nothingFoundText;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The card is both a field and the root, so card and getRoot() return the same object.
        return card;
    }
}
