package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one layout's views as public final fields, so each reference is fixed once constructed.
 * header, panel and footer are nested bindings rather than plain views.
 */
public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RowHeaderBinding header;

    @NonNull
    public final PanelBinding panel;

    @NonNull
    public final ToolbarBinding footer;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * list and secondaryList share a type, so swapping them still compiles but binds the wrong
     * list.
     */
    public DualRecyclerBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView list,
        @NonNull RowHeaderBinding header,
        @NonNull PanelBinding panel,
        @NonNull ToolbarBinding footer,
        @NonNull RecyclerView secondaryList
    ) {
        this.root = root;
        this.list = list;
        this.header = header;
        this.panel = panel;
        this.footer = footer;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
