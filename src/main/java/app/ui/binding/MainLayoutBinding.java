package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Built from four nested bindings plus the root. Each nested binding still answers getRoot with
 * its own root view.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NumericKeypadBinding header;

    @NonNull
    public final CalculatorPanelBinding panel;

    @NonNull
    public final ToolbarBinding footer;

    @NonNull
    public final AdShimmerBinding adSection;

    /**
     * header, panel, footer and adSection all differ in type, so passing them out of order fails
     * to compile.
     */
    public MainLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull NumericKeypadBinding header,
        @NonNull CalculatorPanelBinding panel,
        @NonNull ToolbarBinding footer,
        @NonNull AdShimmerBinding adSection
    ) {
        this.root = root;
        this.header = header;
        this.panel = panel;
        this.footer = footer;
        this.adSection = adSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
