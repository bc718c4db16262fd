package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;

/**
 * Holds the calculator screen's views plus the bindings of its nested keypad, includeToolbar and
 * nativeSmallAdLayout layouts. References are stored without lookup or null check.
 */
public final class CalculatorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NumericKeypadBinding keypad;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final CalculatorEditText inputText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull
  public final CalculatorEditText outputText;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView clearIcon;

  /**
   * inputText and outputText share a type, as do the four TextViews. Only argument position
   * tells them apart, so a wrong order compiles and binds the wrong views.
   */
  public CalculatorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull NumericKeypadBinding keypad, @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputText, @NonNull TextView resultText,
      @NonNull AdShimmerBinding nativeSmallAdLayout, @NonNull CalculatorEditText outputText,
      @NonNull TextView historyText, @NonNull RecyclerView historyList,
      @NonNull TextView emptyText, @NonNull ImageView clearIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.keypad = keypad;
    this.includeToolbar = includeToolbar;
    this.inputText = inputText;
    this.resultText = resultText;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.outputText = outputText;
    this.historyText = historyText;
    this.historyList = historyList;
    this.emptyText = emptyText;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
