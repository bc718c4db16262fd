/*
 * Binds a panel layout of cards, text views, linear layouts and three CalculatorEditText inputs
 * into one object of final fields. bind is the path from an inflated view: it looks up nineteen
 * children one by one in a fixed order inside a labeled block, keeping the current id in a local,
 * and only after every lookup succeeds casts the root and calls the constructor. If any lookup
 * returns null, control leaves the block and an exception names the id that failed. The fields
 * then give callers direct access without further lookups.
 */
package app.ui.binding;

import android.view.View;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout root, not discountPrice. All twenty fields are public final
 * and set once in the constructor.
 */
public final class CalculatorPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a MaterialCardView, not a TextView, so it exposes card styling rather than text.
     */
    @NonNull
    public final MaterialCardView discountPrice;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final TextView discountTv2;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final LinearLayout finalPriceLayout;

    /**
     * CalculatorEditText is a custom view class from the customviews package; bind requires the
     * layout to use that class for all three input fields.
     */
    @NonNull
    public final CalculatorEditText inputDiscount;

    @NonNull
    public final CalculatorEditText inputDiscount2;

    @NonNull
    public final CalculatorEditText inputOriginalPrice;

    @NonNull
    public final TextView inputTv;

    @NonNull
    public final MaterialCardView inputValue;

    /**
     * The four percent cards are separate fields, in the order 12, 18, 28, 5, matching both the
     * constructor and the lookups in bind.
     */
    @NonNull
    public final MaterialCardView percent12;

    @NonNull
    public final MaterialCardView percent18;

    @NonNull
    public final MaterialCardView percent28;

    @NonNull
    public final MaterialCardView percent5;

    @NonNull
    public final LinearLayout percentLayout;

    @NonNull
    public final MaterialCardView ratesLayout;

    @NonNull
    public final TextView secondaryRatesText;

    @NonNull
    public final TextView yourSaved;

    @NonNull
    public final LinearLayout yourSavedLayout;

    /**
     * Parameters follow field order, and several share a type (TextView, MaterialCardView,
     * LinearLayout, CalculatorEditText), so a swap among same-typed arguments compiles but binds
     * the wrong view.
     */
    public CalculatorPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialCardView discountPrice,
        @NonNull TextView discountTv,
        @NonNull TextView discountTv2,
        @NonNull TextView finalPrice,
        @NonNull LinearLayout finalPriceLayout,
        @NonNull CalculatorEditText inputDiscount,
        @NonNull CalculatorEditText inputDiscount2,
        @NonNull CalculatorEditText inputOriginalPrice,
        @NonNull TextView inputTv,
        @NonNull MaterialCardView inputValue,
        @NonNull MaterialCardView percent12,
        @NonNull MaterialCardView percent18,
        @NonNull MaterialCardView percent28,
        @NonNull MaterialCardView percent5,
        @NonNull LinearLayout percentLayout,
        @NonNull MaterialCardView ratesLayout,
        @NonNull TextView secondaryRatesText,
        @NonNull TextView yourSaved,
        @NonNull LinearLayout yourSavedLayout
    ) {
        this.root = root;
        this.discountPrice = discountPrice;
        this.discountTv = discountTv;
        this.discountTv2 = discountTv2;
        this.finalPrice = finalPrice;
        this.finalPriceLayout = finalPriceLayout;
        this.inputDiscount = inputDiscount;
        this.inputDiscount2 = inputDiscount2;
        this.inputOriginalPrice = inputOriginalPrice;
        this.inputTv = inputTv;
        this.inputValue = inputValue;
        this.percent12 = percent12;
        this.percent18 = percent18;
        this.percent28 = percent28;
        this.percent5 = percent5;
        this.percentLayout = percentLayout;
        this.ratesLayout = ratesLayout;
        this.secondaryRatesText = secondaryRatesText;
        this.yourSaved = yourSaved;
        this.yourSavedLayout = yourSavedLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static CalculatorPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it must be assigned before each findChildViewById so
    // that a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.discountPrice;
      // The result type is inferred from the local variable, so a view found under this id but of
      // another class fails with ClassCastException here rather than with the missing-view
      // message.
      MaterialCardView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.discountTv2;
      TextView discountTv2 = ViewBindings.findChildViewById(rootView, id);
      if (discountTv2 == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceLayout;
      LinearLayout finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = R.id.inputDiscount;
      CalculatorEditText inputDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inputDiscount == null) {
        break missingId;
      }

      id = R.id.inputDiscount2;
      CalculatorEditText inputDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (inputDiscount2 == null) {
        break missingId;
      }

      id = R.id.inputOriginalPrice;
      CalculatorEditText inputOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputOriginalPrice == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.inputValue;
      MaterialCardView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The percent lookups run 12, 18, 28, then 5; when several are absent, the error names the
      // first in that order, e.g. percent12 and percent5 both missing reports percent12.
      id = R.id.percent12;
      MaterialCardView percent12 = ViewBindings.findChildViewById(rootView, id);
      if (percent12 == null) {
        break missingId;
      }

      id = R.id.percent18;
      MaterialCardView percent18 = ViewBindings.findChildViewById(rootView, id);
      if (percent18 == null) {
        break missingId;
      }

      id = R.id.percent28;
      MaterialCardView percent28 = ViewBindings.findChildViewById(rootView, id);
      if (percent28 == null) {
        break missingId;
      }

      id = R.id.percent5;
      MaterialCardView percent5 = ViewBindings.findChildViewById(rootView, id);
      if (percent5 == null) {
        break missingId;
      }

      id = R.id.percentLayout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.ratesLayout;
      MaterialCardView ratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesLayout == null) {
        break missingId;
      }

      id = R.id.secondaryRatesText;
      TextView secondaryRatesText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatesText == null) {
        break missingId;
      }

      id = R.id.yourSaved;
      TextView yourSaved = ViewBindings.findChildViewById(rootView, id);
      if (yourSaved == null) {
        break missingId;
      }

      id = R.id.yourSavedLayout;
      LinearLayout yourSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourSavedLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast happens last, so a
      // non-ConstraintLayout root fails with ClassCastException only after every child is found.
      // The argument order must mirror the constructor parameters.
      return new CalculatorPanelBinding((ConstraintLayout) rootView, discountPrice, discountTv, discountTv2, finalPrice, finalPriceLayout, inputDiscount, inputDiscount2, inputOriginalPrice, inputTv, inputValue, percent12, percent18, percent28, percent5, percentLayout, ratesLayout, secondaryRatesText, yourSaved, yourSavedLayout);
    }
    // Reached through any break; e.g. if inputTv is the first absent view, id still equals
    // R.id.inputTv and its resource name goes into the message, and views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
