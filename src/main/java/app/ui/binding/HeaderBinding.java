/*
 * Pairs a root ConstraintLayout and a title TextView with a nested ItemCurrencySpinnerBinding,
 * exposed as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * header is a binding, not a view; its root and its children are reached through that object.
   */
  @NonNull public final ItemCurrencySpinnerBinding header;

  @NonNull public final TextView titleText;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ItemCurrencySpinnerBinding header,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
