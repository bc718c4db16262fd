package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Beyond rootView, every field is a binding of another layout, and its views are reached through
 * that object.
 */
public final class ToolbarBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NumericKeypadBinding bgAll;

  @NonNull public final ToolbarBinding disPlayBg;

  @NonNull public final AdShimmerBinding disPlayValue;

  @NonNull public final ClockViewBinding dlgBg;

  /**
   * Argument order matches field order.
   */
  public ToolbarBinding2(@NonNull ConstraintLayout rootView, @NonNull NumericKeypadBinding bgAll,
      @NonNull ToolbarBinding disPlayBg, @NonNull AdShimmerBinding disPlayValue,
      @NonNull ClockViewBinding dlgBg) {
    this.rootView = rootView;
    this.bgAll = bgAll;
    this.disPlayBg = disPlayBg;
    this.disPlayValue = disPlayValue;
    this.dlgBg = dlgBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
