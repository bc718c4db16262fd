package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;

/**
 * Mixes plain views with bindings of other layouts (bgAll, disPlayBg, diy), whose own views are
 * reached through those objects.
 */
public final class CalculatorEntryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ButtonGridBinding bgAll;

  @NonNull public final ToolbarBinding disPlayBg;

  @NonNull public final CalculatorEditText displayVal;

  @NonNull public final TextView displayValTitle;

  @NonNull public final AdShimmerBinding diy;

  @NonNull public final CalculatorEditText edInput;

  @NonNull public final TextView headingTxt;

  @NonNull public final ImageView scEntry;

  /**
   * displayVal and edInput are both CalculatorEditText. Keep displayVal fourth and edInput
   * seventh, because a swap compiles unnoticed.
   */
  public CalculatorEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGridBinding bgAll, @NonNull ToolbarBinding disPlayBg,
      @NonNull CalculatorEditText displayVal, @NonNull TextView displayValTitle,
      @NonNull AdShimmerBinding diy, @NonNull CalculatorEditText edInput,
      @NonNull TextView headingTxt, @NonNull ImageView scEntry) {
    this.rootView = rootView;
    this.bgAll = bgAll;
    this.disPlayBg = disPlayBg;
    this.displayVal = displayVal;
    this.displayValTitle = displayValTitle;
    this.diy = diy;
    this.edInput = edInput;
    this.headingTxt = headingTxt;
    this.scEntry = scEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
