/*
 * Binds an already inflated keypad view; CalculatorLayoutBinding.bind uses it for its decimalPad
 * include. bind checks twenty-three child ids in a fixed order and passes fourteen of the buttons
 * positionally to the constructor. The rows, the guideline and allClear2, clear2, decimal2 and
 * equal2 must be present but are not kept. A missing id stops the lookups and throws with its
 * resource name, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class NumericKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allClearButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton decimalButton;

  @NonNull
  public final MaterialButton eightButton;

  @NonNull
  public final MaterialButton fiveButton;

  @NonNull
  public final MaterialButton fourButton;

  @NonNull
  public final MaterialButton nineButton;

  @NonNull
  public final MaterialButton oneButton;

  @NonNull
  public final MaterialButton sevenButton;

  @NonNull
  public final MaterialButton sixButton;

  @NonNull
  public final MaterialButton threeButton;

  @NonNull
  public final MaterialButton twoButton;

  @NonNull
  public final MaterialButton zeroButton;

  /**
   * Holds the view with id zero2, a button distinct from zeroButton; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final MaterialButton zero2Button;

  /**
   * Fourteen MaterialButton parameters follow the root, so only their order ties each to its
   * field; bind relies on this same order.
   */
  public NumericKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allClearButton, @NonNull MaterialButton clearButton,
      @NonNull MaterialButton decimalButton, @NonNull MaterialButton eightButton,
      @NonNull MaterialButton fiveButton, @NonNull MaterialButton fourButton,
      @NonNull MaterialButton nineButton, @NonNull MaterialButton oneButton,
      @NonNull MaterialButton sevenButton, @NonNull MaterialButton sixButton,
      @NonNull MaterialButton threeButton, @NonNull MaterialButton twoButton,
      @NonNull MaterialButton zeroButton, @NonNull MaterialButton zero2Button) {
    this.rootView = rootView;
    this.allClearButton = allClearButton;
    this.clearButton = clearButton;
    this.decimalButton = decimalButton;
    this.eightButton = eightButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
    this.zero2Button = zero2Button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the keypad root itself. Every id is searched beneath it rather than in the
   * enclosing screen, and it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static NumericKeypadBinding bind(@NonNull View rootView) {
    int id;
    // Every required child view must exist; otherwise the missing id is reported.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several are missing the message
      // names the first in that order, for example allClear2 before guideline.
      id = R.id.allClear;
      MaterialButton allClear = ViewBindings.findChildViewById(rootView, id);
      if (allClear == null) {
        break missingId;
      }

      id = R.id.allClear2;
      MaterialButton allClear2 = ViewBindings.findChildViewById(rootView, id);
      if (allClear2 == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clear2;
      MaterialButton clear2 = ViewBindings.findChildViewById(rootView, id);
      if (clear2 == null) {
        break missingId;
      }

      id = R.id.decimal;
      MaterialButton decimal = ViewBindings.findChildViewById(rootView, id);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.decimal2;
      MaterialButton decimal2 = ViewBindings.findChildViewById(rootView, id);
      if (decimal2 == null) {
        break missingId;
      }

      id = R.id.eight;
      MaterialButton eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      // equal2 must be present even though this binding has no equal field; OperatorKeypadBinding
      // is the class that stores an equal key.
      id = R.id.equal2;
      MaterialButton equal2 = ViewBindings.findChildViewById(rootView, id);
      if (equal2 == null) {
        break missingId;
      }

      // fifthRow and the other rows are typed as ConstraintLayout; a view with a row id but
      // another type fails the assignment cast rather than the null check.
      id = R.id.fifthRow;
      ConstraintLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.five;
      MaterialButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      MaterialButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      ConstraintLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // Even with every button present, a layout without this guideline makes bind throw, naming
      // guideline in the message.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nine;
      MaterialButton nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.secondRow;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.seven;
      MaterialButton seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      MaterialButton six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      ConstraintLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      MaterialButton zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      id = R.id.zero2;
      MaterialButton zero2 = ViewBindings.findChildViewById(rootView, id);
      if (zero2 == null) {
        break missingId;
      }

      // The arguments map allClear to allClearButton, clear to clearButton and so on down to zero2
      // and zero2Button; allClear2, clear2, decimal2, equal2, the rows and guideline are dropped
      // here.
      return new NumericKeypadBinding((ConstraintLayout) rootView, allClear, clear, decimal,
          eight, five, four, nine, one, seven, six, three, two, zero, zero2);
    }
    // id holds the first id that returned null, and getResourceName gives its name for the
    // message. When called from CalculatorLayoutBinding.bind, the exception propagates out of that
    // method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
