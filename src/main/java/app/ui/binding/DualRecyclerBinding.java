/*
 * Binds a layout holding two RecyclerViews and three included sub-layouts. bind first finds all
 * five children by id, and only after every lookup succeeds wraps the three included views with
 * RowHeaderBinding, PanelBinding and ToolbarBinding and builds this object; getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Holds one layout's views as public final fields, so each reference is fixed once constructed.
 * favRow, include3 and includeToolbar are nested bindings rather than plain views.
 */
public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView FavRv;

    @NonNull
    public final RowHeaderBinding favRow;

    @NonNull
    public final PanelBinding include3;

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final RecyclerView rv;

    /**
     * FavRv and rv share a type, so swapping them still compiles but binds the wrong list.
     */
    public DualRecyclerBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView FavRv,
        @NonNull RowHeaderBinding favRow,
        @NonNull PanelBinding include3,
        @NonNull ToolbarBinding includeToolbar,
        @NonNull RecyclerView rv
    ) {
        this.root = root;
        this.FavRv = FavRv;
        this.favRow = favRow;
        this.include3 = include3;
        this.includeToolbar = includeToolbar;
        this.rv = rv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DualRecyclerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.FavRv;
            // The local is favRv while the field and id are FavRv; only the id R.id.FavRv has to
            // match the layout.
            RecyclerView favRv = ViewBindings.findChildViewById(view, id);
            if (favRv == null) {
                break missingId;
            }
            id = R.id.favRow;
            // Included layouts are fetched as plain View, since their typed wrappers are built
            // from them later.
            View favRow = ViewBindings.findChildViewById(view, id);
            if (favRow == null) {
                break missingId;
            }
            id = R.id.include3;
            View include3 = ViewBindings.findChildViewById(view, id);
            if (include3 == null) {
                break missingId;
            }
            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(view, id);
            if (includeToolbar == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(view, id);
            if (rv == null) {
                break missingId;
            }
            // Arguments are evaluated left to right: the root cast runs first, then the three
            // nested binds in turn, and any exception from a nested bind propagates unchanged and
            // skips the ones after it.
            return new DualRecyclerBinding((ConstraintLayout) view, favRv, RowHeaderBinding.bind(favRow),
                    PanelBinding.bind(include3), ToolbarBinding.bind(includeToolbar), rv);
        }
        // Only reached by a break; e.g. if rv alone is absent, id is R.id.rv, the message names
        // it, and no nested bind has run.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
