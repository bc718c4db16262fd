/*
 * Holds a root ConstraintLayout, one MaterialButton and one TextView as a ViewBinding whose
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FooterBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnReset;

  @NonNull public final TextView resultTxt1;

  /**
   * Parameter order matches field order and the three types differ, so a misplaced argument fails
   * to compile.
   */
  public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReset,
      @NonNull TextView resultTxt1) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.resultTxt1 = resultTxt1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
