/*
 * Stores a ConstraintLayout root together with a button, two CalculatorEditText inputs, two
 * MaterialCardViews and the bindings of a nested toolbar and ad layout, exactly as the constructor
 * receives them. Nothing here inflates or looks up views, so the caller must already have found
 * each one under the root; getRoot then returns that root for display.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CalculatorKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton calculateDate;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final CalculatorEditText inputEndDate;

  @NonNull
  public final CalculatorEditText inputStartDate;

  @NonNull
  public final MaterialCardView inputValue;

  @NonNull
  public final MaterialCardView inputValue2;

  @NonNull
  public final AdShimmerBinding nativeSmallAdLayout;

  /**
   * inputEndDate and inputStartDate, and inputValue and inputValue2, are told apart only by position.
   * Swapping either pair compiles and binds each field to the other's view.
   */
  public CalculatorKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton calculateDate, @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputEndDate, @NonNull CalculatorEditText inputStartDate,
      @NonNull MaterialCardView inputValue, @NonNull MaterialCardView inputValue2,
      @NonNull AdShimmerBinding nativeSmallAdLayout) {
    // Each argument is assigned unchecked; @NonNull only annotates, so a null passed in stays null
    // in its final field and fails later on first use.
    this.rootView = rootView;
    this.calculateDate = calculateDate;
    this.includeToolbar = includeToolbar;
    this.inputEndDate = inputEndDate;
    this.inputStartDate = inputStartDate;
    this.inputValue = inputValue;
    this.inputValue2 = inputValue2;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
