/*
 * Collects the fuel cost screen's views into one object, including three nested bindings for the
 * keypad, the toolbar and the ad placeholder. The constructor only stores what it is given and
 * does no lookup or null check. Callers reach nested views through the nested binding fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

/**
 * Fuel cost / fuel consumption screen (cost_calculator), built by CostCalculator.createBinding.
 */
public final class CostCalculatorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own getRoot gives the keypad's root, and the
   * individual keys are reached through it.
   */
  @NonNull public final NumericKeypadBinding decimalPad;

  @NonNull public final TextView finalPrice;

  @NonNull public final LinearLayout finalPriceLayout;

  /**
   * A nested binding, like decimalPad; toolbar views are reached through it, not through this
   * class.
   */
  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final CalculatorEditText inputAmount;

  @NonNull public final MaterialCardView inputCardView;

  @NonNull public final MaterialDivider materialDivider7;

  /**
   * The third nested binding; it must be fully built before this constructor is called, like the
   * other two.
   */
  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final CalculatorEditText persons;

  @NonNull public final MaterialCardView personsCard;

  @NonNull public final TextView secondaryEfficiencyText;

  @NonNull public final TextView secondaryText;

  /**
   * Named by id only; this class gives these two texts no role of their own.
   */
  @NonNull public final TextView textView12;

  @NonNull public final TextView textView13;

  @NonNull public final MaterialCardView tipAmountCard;

  @NonNull public final CalculatorEditText tipPercentage;

  @NonNull public final TextView yourSaved;

  @NonNull public final LinearLayout yourSavedLayout;

  public CostCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumericKeypadBinding decimalPad,
      @NonNull TextView finalPrice,
      @NonNull LinearLayout finalPriceLayout,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputAmount,
      @NonNull MaterialCardView inputCardView,
      @NonNull MaterialDivider materialDivider7,
      @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull CalculatorEditText persons,
      @NonNull MaterialCardView personsCard,
      @NonNull TextView secondaryEfficiencyText,
      @NonNull TextView secondaryText,
      @NonNull TextView textView12,
      @NonNull TextView textView13,
      @NonNull MaterialCardView tipAmountCard,
      @NonNull CalculatorEditText tipPercentage,
      @NonNull TextView yourSaved,
      @NonNull LinearLayout yourSavedLayout) {
    this.rootView = rootView;
    this.decimalPad = decimalPad;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.includeToolbar = includeToolbar;
    this.inputAmount = inputAmount;
    this.inputCardView = inputCardView;
    this.materialDivider7 = materialDivider7;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.persons = persons;
    this.personsCard = personsCard;
    this.secondaryEfficiencyText = secondaryEfficiencyText;
    this.secondaryText = secondaryText;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tipAmountCard = tipAmountCard;
    this.tipPercentage = tipPercentage;
    this.yourSaved = yourSaved;
    this.yourSavedLayout = yourSavedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns plain View, unlike the bindings that narrow the return type to ConstraintLayout;
    // callers that need the layout type use rootView.
    return rootView;
  }
}
