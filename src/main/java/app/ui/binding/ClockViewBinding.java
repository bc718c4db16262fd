/*
 * Groups the tax panel's views into one object so TaxCalculator can reach them without repeated
 * lookups. The class has no bind or inflate method and checks nothing, so every argument must
 * already be the right non-null view.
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
import com.google.android.material.tabs.TabLayout;

/**
 * The tax and percentage panel of the TaxCalculator screen (its taxCalculatorLayout): the price
 * and rate inputs, the add/remove-tax tabs, the rate presets and the two result rows. TaxCalculator
 * looks the views up and builds it; arguments follow the field order.
 */
public final class ClockViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialCardView discountPrice;

  @NonNull public final TextView discountTv;

  @NonNull public final TextView finalPrice;

  @NonNull public final LinearLayout finalPriceLayout;

  @NonNull public final TextView finalPriceText;

  /**
   * The binding attaches no tab listener; whatever responds to tab selection is set up by its
   * user.
   */
  @NonNull public final TabLayout idCardTabs;

  @NonNull public final CalculatorEditText inputDiscount;

  @NonNull public final CalculatorEditText inputOriginalPrice;

  @NonNull public final TextView inputTv;

  @NonNull public final MaterialCardView inputValue;

  /**
   * The rate presets are four separate fields rather than a list, so adding a preset means adding
   * a field, a constructor argument and an assignment.
   */
  @NonNull public final MaterialCardView percent12;

  @NonNull public final MaterialCardView percent18;

  @NonNull public final MaterialCardView percent28;

  @NonNull public final MaterialCardView percent5;

  @NonNull public final LinearLayout percentLayout;

  @NonNull public final TextView yourSaved;

  @NonNull public final LinearLayout yourSavedLayout;

  @NonNull public final TextView yourSavedText;

  public ClockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView discountPrice, @NonNull TextView discountTv,
      @NonNull TextView finalPrice, @NonNull LinearLayout finalPriceLayout,
      @NonNull TextView finalPriceText, @NonNull TabLayout idCardTabs,
      @NonNull CalculatorEditText inputDiscount, @NonNull CalculatorEditText inputOriginalPrice,
      @NonNull TextView inputTv, @NonNull MaterialCardView inputValue,
      @NonNull MaterialCardView percent12, @NonNull MaterialCardView percent18,
      @NonNull MaterialCardView percent28, @NonNull MaterialCardView percent5,
      @NonNull LinearLayout percentLayout, @NonNull TextView yourSaved,
      @NonNull LinearLayout yourSavedLayout, @NonNull TextView yourSavedText) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.discountTv = discountTv;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.finalPriceText = finalPriceText;
    this.idCardTabs = idCardTabs;
    this.inputDiscount = inputDiscount;
    this.inputOriginalPrice = inputOriginalPrice;
    this.inputTv = inputTv;
    this.inputValue = inputValue;
    this.percent12 = percent12;
    this.percent18 = percent18;
    this.percent28 = percent28;
    this.percent5 = percent5;
    this.percentLayout = percentLayout;
    this.yourSaved = yourSaved;
    this.yourSavedLayout = yourSavedLayout;
    this.yourSavedText = yourSavedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type rather than View, so callers can use the root's
    // layout features without casting.
    return rootView;
  }
}
