package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;

/**
 * Mixes plain views with bindings of other layouts (decimalPad, includeToolbar, nativeSmallAdLayout), whose own views are
 * reached through those objects.
 */
public final class CalculatorEntryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ButtonGridBinding decimalPad;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final CalculatorEditText inputText;

  @NonNull public final TextView inputTv;

  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final CalculatorEditText outputText;

  @NonNull public final TextView outputTv;

  @NonNull public final ImageView swap;

  /**
   * inputText and outputText are both CalculatorEditText. Keep inputText fourth and outputText
   * seventh, because a swap compiles unnoticed.
   */
  public CalculatorEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGridBinding decimalPad, @NonNull ToolbarBinding includeToolbar,
      @NonNull CalculatorEditText inputText, @NonNull TextView inputTv,
      @NonNull AdShimmerBinding nativeSmallAdLayout, @NonNull CalculatorEditText outputText,
      @NonNull TextView outputTv, @NonNull ImageView swap) {
    this.rootView = rootView;
    this.decimalPad = decimalPad;
    this.includeToolbar = includeToolbar;
    this.inputText = inputText;
    this.inputTv = inputTv;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.outputText = outputText;
    this.outputTv = outputTv;
    this.swap = swap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
