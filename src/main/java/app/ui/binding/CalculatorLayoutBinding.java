/*
 * Inflates or wraps the calculator_layout view tree and collects its input fields, result texts,
 * containers and three nested bindings into final fields. inflate creates the tree and passes it
 * to bind. bind finds each child by id in a fixed order, builds the decimalPad, includeToolbar and
 * nativeSmallAdLayout bindings from their included roots, and only then calls the constructor. If
 * any lookup comes back null, bind throws before any binding object exists, so a caller never
 * receives a partly filled instance.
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
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;

/**
 * Holds the calculator layout's views and the bindings of its nested decimalPad, includeToolbar and
 * nativeSmallAdLayout layouts. References are stored as given, without lookup or null check.
 */
public final class CalculatorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountParent;

  @NonNull
  public final NumericKeypadBinding decimalPad;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final LinearLayout finalPriceLayout;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final CalculatorEditText inputAmount;

  @NonNull
  public final CalculatorEditText interest;

  @NonNull
  public final TextView loanMonthSecondary;

  @NonNull
  public final CalculatorEditText loanTerm;

  @NonNull
  public final TextView monthlyPay;

  @NonNull
  public final LinearLayout monthlyPayLayout;

  @NonNull
  public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull
  public final ConstraintLayout personsParent;

  @NonNull
  public final TextView savingPeriodSecondary;

  @NonNull
  public final ConstraintLayout tipParent;

  @NonNull
  public final TextView tvFirstInput;

  @NonNull
  public final TextView tvSecondInput;

  @NonNull
  public final TextView tvThirdInput;

  @NonNull
  public final TextView yourSaved;

  @NonNull
  public final LinearLayout yourSavedLayout;

  public CalculatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountParent, @NonNull NumericKeypadBinding decimalPad,
      @NonNull TextView finalPrice, @NonNull LinearLayout finalPriceLayout,
      @NonNull ToolbarBinding includeToolbar, @NonNull CalculatorEditText inputAmount,
      @NonNull CalculatorEditText interest, @NonNull TextView loanMonthSecondary,
      @NonNull CalculatorEditText loanTerm, @NonNull TextView monthlyPay,
      @NonNull LinearLayout monthlyPayLayout, @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull ConstraintLayout personsParent, @NonNull TextView savingPeriodSecondary,
      @NonNull ConstraintLayout tipParent, @NonNull TextView tvFirstInput,
      @NonNull TextView tvSecondInput, @NonNull TextView tvThirdInput, @NonNull TextView yourSaved,
      @NonNull LinearLayout yourSavedLayout) {
    // Fields are final and set once here; the order of this parameter list is the only link
    // between bind's local variables and the fields, since most neighbouring parameters share a
    // type.
    this.rootView = rootView;
    this.amountParent = amountParent;
    this.decimalPad = decimalPad;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.includeToolbar = includeToolbar;
    this.inputAmount = inputAmount;
    this.interest = interest;
    this.loanMonthSecondary = loanMonthSecondary;
    this.loanTerm = loanTerm;
    this.monthlyPay = monthlyPay;
    this.monthlyPayLayout = monthlyPayLayout;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.personsParent = personsParent;
    this.savingPeriodSecondary = savingPeriodSecondary;
    this.tipParent = tipParent;
    this.tvFirstInput = tvFirstInput;
    this.tvSecondInput = tvSecondInput;
    this.tvThirdInput = tvThirdInput;
    this.yourSaved = yourSaved;
    this.yourSavedLayout = yourSavedLayout;
  }

  /**
   * Returns the outer root, not amountParent, personsParent or tipParent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters for the root
    // without adding it yet; the root is added below only on request.
    View root = inflater.inflate(R.layout.calculator_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static CalculatorLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, for the message built below.
    int id;
    // Each break leaves this block and skips the return, landing on the throw; lookups run top to
    // bottom, so only the first missing id is reported. For example, if finalPrice is absent, id
    // equals R.id.finalPrice at the break and the later ids are never searched.
    missingId: {
      id = R.id.amountParent;
      ConstraintLayout amountParent = ViewBindings.findChildViewById(rootView, id);
      if (amountParent == null) {
        break missingId;
      }

      id = R.id.decimalPad;
      // Included layouts are found as plain Views and then passed to the matching binding's bind;
      // the null check comes first so that bind never receives null.
      View decimalPadView = ViewBindings.findChildViewById(rootView, id);
      if (decimalPadView == null) {
        break missingId;
      }
      // NumericKeypadBinding.bind throws its own NullPointerException if a key is absent inside
      // decimalPadView, so a failure here names an id from the keypad layout rather than from this
      // one.
      NumericKeypadBinding decimalPad = NumericKeypadBinding.bind(decimalPadView);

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

      id = R.id.includeToolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      ToolbarBinding includeToolbar = ToolbarBinding.bind(includeToolbarView);

      id = R.id.inputAmount;
      CalculatorEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      // The result type is taken from the variable it is assigned to, so a view with this id but
      // of another type fails with a ClassCastException, not the missing-view error.
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.interest;
      CalculatorEditText interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.loanMonthSecondary;
      TextView loanMonthSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loanMonthSecondary == null) {
        break missingId;
      }

      id = R.id.loanTerm;
      CalculatorEditText loanTerm = ViewBindings.findChildViewById(rootView, id);
      if (loanTerm == null) {
        break missingId;
      }

      id = R.id.monthlyPay;
      TextView monthlyPay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPay == null) {
        break missingId;
      }

      id = R.id.monthlyPayLayout;
      LinearLayout monthlyPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPayLayout == null) {
        break missingId;
      }

      id = R.id.nativeSmallAdLayout;
      View nativeSmallAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallAdLayoutView == null) {
        break missingId;
      }
      AdShimmerBinding nativeSmallAdLayout = AdShimmerBinding.bind(nativeSmallAdLayoutView);

      id = R.id.personsParent;
      ConstraintLayout personsParent = ViewBindings.findChildViewById(rootView, id);
      if (personsParent == null) {
        break missingId;
      }

      id = R.id.savingPeriodSecondary;
      TextView savingPeriodSecondary = ViewBindings.findChildViewById(rootView, id);
      if (savingPeriodSecondary == null) {
        break missingId;
      }

      id = R.id.tipParent;
      ConstraintLayout tipParent = ViewBindings.findChildViewById(rootView, id);
      if (tipParent == null) {
        break missingId;
      }

      id = R.id.tvFirstInput;
      TextView tvFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstInput == null) {
        break missingId;
      }

      id = R.id.tvSecondInput;
      TextView tvSecondInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondInput == null) {
        break missingId;
      }

      id = R.id.tvThirdInput;
      TextView tvThirdInput = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInput == null) {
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

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new CalculatorLayoutBinding((ConstraintLayout) rootView, amountParent, decimalPad, finalPrice, finalPriceLayout, includeToolbar, inputAmount, interest, loanMonthSecondary, loanTerm, monthlyPay, monthlyPayLayout, nativeSmallAdLayout, personsParent, savingPeriodSecondary, tipParent, tvFirstInput, tvSecondInput, tvThirdInput, yourSaved, yourSavedLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
