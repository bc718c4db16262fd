package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;

/**
 * Holds the calculator layout's views and the bindings of its nested keypad, display and
 * toolbarContent layouts. References are stored as given, without lookup or null check.
 */
public final class CalculatorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final NumericKeypadBinding keypad;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final LinearLayout displayRow;

  @NonNull
  public final ToolbarBinding display;

  @NonNull
  public final CalculatorEditText inputField;

  @NonNull
  public final CalculatorEditText secondInput;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final CalculatorEditText thirdInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final AdShimmerBinding toolbarContent;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Many parameters share a type: three CalculatorEditTexts, eight TextViews, four
   * ConstraintLayouts counting the root, and three LinearLayouts. Position alone decides which
   * field gets which view, so a misordered call compiles and binds the wrong ones.
   */
  public CalculatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout secondaryLayout, @NonNull NumericKeypadBinding keypad,
      @NonNull TextView displayText, @NonNull LinearLayout displayRow,
      @NonNull ToolbarBinding display, @NonNull CalculatorEditText inputField,
      @NonNull CalculatorEditText secondInput, @NonNull TextView historyText,
      @NonNull CalculatorEditText thirdInput, @NonNull TextView emptyText,
      @NonNull LinearLayout historyContainer, @NonNull AdShimmerBinding toolbarContent,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.keypad = keypad;
    this.displayText = displayText;
    this.displayRow = displayRow;
    this.display = display;
    this.inputField = inputField;
    this.secondInput = secondInput;
    this.historyText = historyText;
    this.thirdInput = thirdInput;
    this.emptyText = emptyText;
    this.historyContainer = historyContainer;
    this.toolbarContent = toolbarContent;
    this.panelLayout = panelLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.footerRow = footerRow;
  }

  /**
   * Returns the outer root, not secondaryLayout, panelLayout or bottomLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
