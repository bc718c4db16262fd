/*
 * Holds a root ConstraintLayout, a plain View, a ProgressBar and a MaterialButton as a
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ProgressBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnClick;

  @NonNull public final View lut;

  @NonNull public final ProgressBar pdLoad;

  /**
   * Parameters run lut, pdLoad, btnClick, while the fields declare btnClick first; the three types
   * differ, so a call in field order fails to compile.
   */
  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View lut,
      @NonNull ProgressBar pdLoad, @NonNull MaterialButton btnClick) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.lut = lut;
    this.pdLoad = pdLoad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
