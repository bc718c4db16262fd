/*
 * Exposes a root ConstraintLayout and one MaterialButton as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TipSummaryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  /**
   * Callers must supply eight non-null arguments, with six TextViews between the root and button,
   * and button last.
   */
  public TipSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fourth1,
      @NonNull TextView fourth2, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView total1, @NonNull TextView total2,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root typed as View; rootView holds the same object as a ConstraintLayout.
    return rootView;
  }
}
