/*
 * Binds a screen layout built from four included sub-layouts and can inflate it too. inflate
 * creates the view from R.layout.discount_calculator, optionally adds it to parent, then hands it
 * to bind. bind looks up each included view by id and wraps it with its own binding class at once,
 * so sub-bindings are built in order: keypad, calculator panel, toolbar, ad placeholder.
 */
package app.ui.binding;

import android.view.View;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NumericKeypadBinding decimalPad;

    @NonNull
    public final CalculatorPanelBinding discountCalculatorLayout;

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final AdShimmerBinding nativeSmallAdLayout;

    /**
     * decimalPad, discountCalculatorLayout, includeToolbar and nativeSmallAdLayout all differ in
     * type, so passing them out of order fails
     * to compile.
     */
    public MainLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull NumericKeypadBinding decimalPad,
        @NonNull CalculatorPanelBinding discountCalculatorLayout,
        @NonNull ToolbarBinding includeToolbar,
        @NonNull AdShimmerBinding nativeSmallAdLayout
    ) {
        this.root = root;
        this.decimalPad = decimalPad;
        this.discountCalculatorLayout = discountCalculatorLayout;
        this.includeToolbar = includeToolbar;
        this.nativeSmallAdLayout = nativeSmallAdLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the new view itself; attaching in this call would return
    // parent instead, which bind could not use as the root.
    View root = inflater.inflate(R.layout.discount_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.decimalPad;
      View decimalPadView = ViewBindings.findChildViewById(rootView, id);
      if (decimalPadView == null) {
        break missingId;
      }
      // Built right after its lookup, so if this nested bind throws, the later ids are never
      // checked.
      NumericKeypadBinding decimalPad = NumericKeypadBinding.bind(decimalPadView);

      id = R.id.discountCalculatorLayout;
      View discountCalculatorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (discountCalculatorLayoutView == null) {
        break missingId;
      }
      // CalculatorPanelBinding.bind throws with the name of its first missing child, so a failure
      // here can name an id inside the panel rather than one of this layout's ids.
      CalculatorPanelBinding discountCalculatorLayout = CalculatorPanelBinding.bind(discountCalculatorLayoutView);

      id = R.id.includeToolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      ToolbarBinding includeToolbar = ToolbarBinding.bind(includeToolbarView);

      id = R.id.nativeSmallAdLayout;
      View nativeSmallAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallAdLayoutView == null) {
        break missingId;
      }
      AdShimmerBinding nativeSmallAdLayout = AdShimmerBinding.bind(nativeSmallAdLayoutView);

      // The root cast runs last, after all four nested binds succeed.
      return new MainLayoutBinding((ConstraintLayout) rootView, decimalPad, discountCalculatorLayout, includeToolbar, nativeSmallAdLayout);
    }
    // E.g. with nativeSmallAdLayout absent, id holds R.id.nativeSmallAdLayout, and the three
    // sub-bindings already built are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
