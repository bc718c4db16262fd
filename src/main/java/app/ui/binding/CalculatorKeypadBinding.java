package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the keypad screen's views. References are stored as given, with no lookup or null check.
 */
public final class CalculatorKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton equalsButton;

  @NonNull
  public final ToolbarBinding display;

  @NonNull
  public final CalculatorEditText inputField;

  @NonNull
  public final CalculatorEditText secondInput;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AdShimmerBinding toolbarContent;

  /**
   * inputField and secondInput, and firstCard and secondCard, are told apart only by position.
   * Swapping either pair compiles and binds each field to the other's view.
   */
  public CalculatorKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton equalsButton, @NonNull ToolbarBinding display,
      @NonNull CalculatorEditText inputField, @NonNull CalculatorEditText secondInput,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull AdShimmerBinding toolbarContent) {
    this.rootView = rootView;
    this.equalsButton = equalsButton;
    this.display = display;
    this.inputField = inputField;
    this.secondInput = secondInput;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
