/*
 * Stores a keypad root and its buttons as handed in, doing no inflation, lookup or null check;
 * callers reach each key through its public final field and the view tree through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fifteen keys of one type under a ConstraintLayout root. This class ties no meaning to the
 * numbers, so allClear through zero2 differ only by constructor position.
 */
public final class OperatorKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allClear;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final MaterialButton decimal;

  @NonNull
  public final MaterialButton eight;

  /**
   * equal has no counterpart field in NumericKeypadBinding, which checks for equal2 but does not
   * keep it.
   */
  @NonNull
  public final MaterialButton equal;

  @NonNull
  public final MaterialButton five;

  @NonNull
  public final MaterialButton four;

  @NonNull
  public final MaterialButton nine;

  @NonNull
  public final MaterialButton one;

  @NonNull
  public final MaterialButton seven;

  @NonNull
  public final MaterialButton six;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final MaterialButton two;

  @NonNull
  public final MaterialButton zero;

  @NonNull
  public final MaterialButton zero2;

  /**
   * Parameters run alphabetically by name, from allClear through zero2, with equal between eight
   * and five. An argument list built in any other order binds keys to the wrong fields without a
   * compile error.
   */
  public OperatorKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allClear, @NonNull MaterialButton clear,
      @NonNull MaterialButton decimal, @NonNull MaterialButton eight,
      @NonNull MaterialButton equal, @NonNull MaterialButton five,
      @NonNull MaterialButton four, @NonNull MaterialButton nine,
      @NonNull MaterialButton one, @NonNull MaterialButton seven,
      @NonNull MaterialButton six, @NonNull MaterialButton three,
      @NonNull MaterialButton two, @NonNull MaterialButton zero,
      @NonNull MaterialButton zero2) {
    // Every field is assigned once from its parameter; a null argument is stored as is despite
    // @NonNull.
    this.rootView = rootView;
    this.allClear = allClear;
    this.clear = clear;
    this.decimal = decimal;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
    this.zero2 = zero2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
