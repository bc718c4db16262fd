/*
 * Wraps the home top bar's root layout; this binding holds no child views of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home screen's top bar (home_app_bar); its icons are read through MainDrawerBinding.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AppBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // bind looks up no children, so it cannot fail on a missing one; it only casts, which throws
    // ClassCastException if the root is not a ConstraintLayout.
    return new AppBarBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
