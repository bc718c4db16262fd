package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.card.MaterialCardView;

/**
 * Combines plain views with bindings of other layouts: bgAll, disPlayBg and male1.
 */
public final class ResultCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final OperatorKeypadBinding bgAll;

  @NonNull public final MaterialCardView cardView;

  @NonNull public final TextView circleTxt1;

  @NonNull public final TextView circleTxt2;

  @NonNull public final ToolbarBinding disPlayBg;

  /**
   * edWeight, edWeight2 and edWeight3 share one type. Keep their argument order, since swapping
   * two of them still compiles.
   */
  @NonNull public final CalculatorEditText edWeight;

  @NonNull public final CalculatorEditText edWeight2;

  @NonNull public final CalculatorEditText edWeight3;

  @NonNull public final MaterialCardView male;

  @NonNull public final AdShimmerBinding male1;

  @NonNull public final TextView result;

  @NonNull public final TextView resultTxt;

  /**
   * Argument order matches field order. The three CalculatorEditText and four TextView arguments
   * can be swapped without a compile error.
   */
  public ResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull OperatorKeypadBinding bgAll, @NonNull MaterialCardView cardView,
      @NonNull TextView circleTxt1, @NonNull TextView circleTxt2, @NonNull ToolbarBinding disPlayBg,
      @NonNull CalculatorEditText edWeight, @NonNull CalculatorEditText edWeight2,
      @NonNull CalculatorEditText edWeight3, @NonNull MaterialCardView male,
      @NonNull AdShimmerBinding male1, @NonNull TextView result, @NonNull TextView resultTxt) {
    this.rootView = rootView;
    this.bgAll = bgAll;
    this.cardView = cardView;
    this.circleTxt1 = circleTxt1;
    this.circleTxt2 = circleTxt2;
    this.disPlayBg = disPlayBg;
    this.edWeight = edWeight;
    this.edWeight2 = edWeight2;
    this.edWeight3 = edWeight3;
    this.male = male;
    this.male1 = male1;
    this.result = result;
    this.resultTxt = resultTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
