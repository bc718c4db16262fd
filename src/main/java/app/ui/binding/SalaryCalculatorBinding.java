/*
 * Gives typed access to the salary screen's view tree, including bindings for the included keypad,
 * toolbar, ad slot and salary panel. bind resolves the plain children first and then each include,
 * calling that include's own bind on the found view. It builds the object only when every lookup
 * succeeded. getRoot narrows the return type to ConstraintLayout, so callers get the root without
 * casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Salary calculator screen: the monthly/yearly tabs, the salary panel, toolbar, ad slot and number pad.
 */
public final class SalaryCalculatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NumericKeypadBinding decimalPad;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final View inputValue;

  @NonNull
  public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull
  public final SalaryCalculatorLayoutBinding salaryCalculatorLayout;

  @NonNull
  public final TabLayout tabsLayout;

  public SalaryCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumericKeypadBinding decimalPad,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull View inputValue,
      @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull SalaryCalculatorLayoutBinding salaryCalculatorLayout,
      @NonNull TabLayout tabsLayout) {
    this.rootView = rootView;
    this.decimalPad = decimalPad;
    this.includeToolbar = includeToolbar;
    this.inputValue = inputValue;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.salaryCalculatorLayout = salaryCalculatorLayout;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static SalaryCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several children are absent only the first one
    // reached is named. For that reason id is reassigned before each lookup.
    missingId: {
      id = R.id.inputValue;
      View inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.decimalPad;
      View decimalPadView = ViewBindings.findChildViewById(rootView, id);
      if (decimalPadView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. A child missing inside the keypad layout
      // therefore throws that binding's own exception, naming its own id, before any later missing
      // child of this screen is reported. Nothing here catches it.
      NumericKeypadBinding decimalPad = NumericKeypadBinding.bind(decimalPadView);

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

      id = R.id.salaryCalculatorLayout;
      View salaryCalculatorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (salaryCalculatorLayoutView == null) {
        break missingId;
      }
      SalaryCalculatorLayoutBinding salaryCalculatorLayout = SalaryCalculatorLayoutBinding.bind(salaryCalculatorLayoutView);

      // The root must be a ConstraintLayout; any other root fails here with a ClassCastException
      // rather than the missing-view exception.
      return new SalaryCalculatorBinding((ConstraintLayout) rootView, decimalPad, includeToolbar, inputValue, nativeSmallAdLayout, salaryCalculatorLayout, tabsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
