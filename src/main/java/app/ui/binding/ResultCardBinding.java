/*
 * Holds one inflated layout as a ViewBinding: the constructor stores thirteen references, with
 * parameters in field order, and getRoot returns the root ConstraintLayout. The pad here is an
 * OperatorKeypadBinding, and its keys are reached through decimalPad.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.card.MaterialCardView;

/**
 * Combines plain views with bindings of other layouts: decimalPad, includeToolbar and nativeSmallAdLayout.
 */
public final class ResultCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final OperatorKeypadBinding decimalPad;

  /**
   * female and male are both MaterialCardView and sit third and tenth in the signature, so
   * swapping them still compiles.
   */
  @NonNull public final MaterialCardView female;

  /**
   * heightSecondary, heightText, weightSecondaryText and weightText are all TextView; the two
   * height views are adjacent in the signature, as are the two weight views, so an adjacent swap
   * compiles.
   */
  @NonNull public final TextView heightSecondary;

  @NonNull public final TextView heightText;

  @NonNull public final ToolbarBinding includeToolbar;

  /**
   * inputAge, inputText and inputTextWeight share one type. Keep their argument order, since swapping
   * two of them still compiles.
   */
  @NonNull public final CalculatorEditText inputAge;

  @NonNull public final CalculatorEditText inputText;

  @NonNull public final CalculatorEditText inputTextWeight;

  @NonNull public final MaterialCardView male;

  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final TextView weightSecondaryText;

  @NonNull public final TextView weightText;

  public ResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull OperatorKeypadBinding decimalPad, @NonNull MaterialCardView female,
      @NonNull TextView heightSecondary, @NonNull TextView heightText, @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputAge, @NonNull CalculatorEditText inputText,
      @NonNull CalculatorEditText inputTextWeight, @NonNull MaterialCardView male,
      @NonNull AdShimmerBinding nativeSmallAdLayout, @NonNull TextView weightSecondaryText, @NonNull TextView weightText) {
    // Each assignment pairs a parameter with its same-named field, so this block needs no
    // particular order.
    this.rootView = rootView;
    this.decimalPad = decimalPad;
    this.female = female;
    this.heightSecondary = heightSecondary;
    this.heightText = heightText;
    this.includeToolbar = includeToolbar;
    this.inputAge = inputAge;
    this.inputText = inputText;
    this.inputTextWeight = inputTextWeight;
    this.male = male;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.weightSecondaryText = weightSecondaryText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
