/*
 * Gives typed access to the tip calculator layout: three CalculatorEditText inputs, their label
 * and parent views, the result text views and their layouts, and bindings for the included keypad,
 * toolbar and ad slot. Callers either inflate, which creates the tree and then runs bind on it, or
 * call bind on a tree they already hold. bind resolves the nineteen plain children first and the
 * three includes last. It returns an object only when all twenty-two were found; otherwise it
 * throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Tip and saving calculator screen: three inputs with their labels, the result rows, toolbar, ad slot and number pad.
 */
public final class TipCalculatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View amountParent;

  /**
   * Binding of the included number pad, built by NumericKeypadBinding.bind on the view with id
   * decimalPad. The pad's own children are reached through it.
   */
  @NonNull
  public final NumericKeypadBinding decimalPad;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final View finalPriceLayout;

  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Declared as CalculatorEditText, so a view with this id of any other type fails at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CalculatorEditText inputAmount;

  /**
   * Held only as a View. bind checks that it exists but not its type, so any kind of view with
   * this id is accepted.
   */
  @NonNull
  public final View loanMonthSecondary;

  @NonNull
  public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull
  public final CalculatorEditText persons;

  @NonNull
  public final View personsParent;

  @NonNull
  public final View savingPeriodSecondary;

  @NonNull
  public final View tipParent;

  @NonNull
  public final CalculatorEditText tipPercentage;

  @NonNull
  public final View totalAmountLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFirstInput;

  @NonNull
  public final TextView tvSecondInput;

  @NonNull
  public final TextView tvThirdInput;

  @NonNull
  public final TextView yourSaved;

  @NonNull
  public final View yourSavedLayout;

  public TipCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountParent,
      @NonNull NumericKeypadBinding decimalPad,
      @NonNull TextView finalPrice,
      @NonNull View finalPriceLayout,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputAmount,
      @NonNull View loanMonthSecondary,
      @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull CalculatorEditText persons,
      @NonNull View personsParent,
      @NonNull View savingPeriodSecondary,
      @NonNull View tipParent,
      @NonNull CalculatorEditText tipPercentage,
      @NonNull View totalAmountLayout,
      @NonNull TextView totalText,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tvFirstInput,
      @NonNull TextView tvSecondInput,
      @NonNull TextView tvThirdInput,
      @NonNull TextView yourSaved,
      @NonNull View yourSavedLayout) {
    this.rootView = rootView;
    this.amountParent = amountParent;
    this.decimalPad = decimalPad;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.includeToolbar = includeToolbar;
    this.inputAmount = inputAmount;
    this.loanMonthSecondary = loanMonthSecondary;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.persons = persons;
    this.personsParent = personsParent;
    this.savingPeriodSecondary = savingPeriodSecondary;
    this.tipParent = tipParent;
    this.tipPercentage = tipPercentage;
    this.totalAmountLayout = totalAmountLayout;
    this.totalText = totalText;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFirstInput = tvFirstInput;
    this.tvSecondInput = tvSecondInput;
    this.tvThirdInput = tvThirdInput;
    this.yourSaved = yourSaved;
    this.yourSavedLayout = yourSavedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root's layout_ attributes are ignored and the
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but attachToParent is false. The inflater can then use the parent to
    // create layout params for the root without adding it; adding happens below, only when asked.
    View root = inflater.inflate(R.layout.tip_calculator, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a child is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static TipCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so the break leaves id at the first absent child,
    // and the lookups after it never run.
    missingId: {
      id = R.id.amountParent;
      View amountParent = ViewBindings.findChildViewById(rootView, id);
      if (amountParent == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceLayout;
      View finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      CalculatorEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.loanMonthSecondary;
      View loanMonthSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loanMonthSecondary == null) {
        break missingId;
      }

      id = R.id.persons;
      CalculatorEditText persons = ViewBindings.findChildViewById(rootView, id);
      if (persons == null) {
        break missingId;
      }

      id = R.id.personsParent;
      View personsParent = ViewBindings.findChildViewById(rootView, id);
      if (personsParent == null) {
        break missingId;
      }

      id = R.id.savingPeriodSecondary;
      View savingPeriodSecondary = ViewBindings.findChildViewById(rootView, id);
      if (savingPeriodSecondary == null) {
        break missingId;
      }

      id = R.id.tipParent;
      View tipParent = ViewBindings.findChildViewById(rootView, id);
      if (tipParent == null) {
        break missingId;
      }

      id = R.id.tipPercentage;
      CalculatorEditText tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      id = R.id.totalAmountLayout;
      View totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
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
      View yourSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourSavedLayout == null) {
        break missingId;
      }

      // The includes are looked up last, so any missing plain child above is reported before any
      // include is checked or bound.
      id = R.id.decimalPad;
      View decimalPadView = ViewBindings.findChildViewById(rootView, id);
      if (decimalPadView == null) {
        break missingId;
      }
      // NumericKeypadBinding.bind is called as soon as its view is found. A missing child inside
      // the keypad layout therefore surfaces as that binding's exception before the toolbar and ad
      // slot are even looked up.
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
      // The ad slot's binding is built from its container view; an exception from
      // AdShimmerBinding.bind propagates uncaught.
      AdShimmerBinding nativeSmallAdLayout = AdShimmerBinding.bind(nativeSmallAdLayoutView);

      // Arguments follow the constructor's alphabetical parameter order, not the lookup order
      // above. Many are TextView or View, so a swapped pair compiles and silently wires the wrong
      // view to a field. The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new TipCalculatorBinding((ConstraintLayout) rootView, amountParent, decimalPad, finalPrice, finalPriceLayout, includeToolbar, inputAmount, loanMonthSecondary, nativeSmallAdLayout, persons, personsParent, savingPeriodSecondary, tipParent, tipPercentage, totalAmountLayout, totalText, tv2, tv3, tvFirstInput, tvSecondInput, tvThirdInput, yourSaved, yourSavedLayout);
    }
    // getResourceName converts the recorded id into its full resource name for the message, or
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
