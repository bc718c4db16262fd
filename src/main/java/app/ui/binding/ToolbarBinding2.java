/*
 * Groups four bindings of other layouts under one root ConstraintLayout; it holds no plain child
 * views, so every child view is reached through headerBar, inputBar, displayField or clockView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NumericKeypadBinding headerBar;

  @NonNull public final ToolbarBinding inputBar;

  @NonNull public final AdShimmerBinding displayField;

  @NonNull public final ClockViewBinding clockView;

  /**
   * Each nested binding has a distinct type, so a misplaced argument fails to compile.
   */
  public ToolbarBinding2(@NonNull ConstraintLayout rootView, @NonNull NumericKeypadBinding headerBar,
      @NonNull ToolbarBinding inputBar, @NonNull AdShimmerBinding displayField,
      @NonNull ClockViewBinding clockView) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.inputBar = inputBar;
    this.displayField = displayField;
    this.clockView = clockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
