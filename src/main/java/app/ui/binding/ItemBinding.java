/*
 * Holds a root ConstraintLayout with a plain View, an ImageView and a TextView as a ViewBinding
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * bgSpacer is typed only as View, so any view subclass satisfies the constructor.
   */
  @NonNull public final View bgSpacer;

  @NonNull public final ImageView parentBackgroundLayout;

  @NonNull public final TextView tvTitle;

  public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSpacer,
      @NonNull ImageView parentBackgroundLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgSpacer = bgSpacer;
    this.parentBackgroundLayout = parentBackgroundLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
