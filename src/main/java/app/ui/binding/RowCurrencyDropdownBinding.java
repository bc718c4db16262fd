/*
 * Holds one currency picker row's views: an image, a radio icon and two texts, all supplied by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the currency picker list (layout row_currency_dropdown); app.currency2.CurrencyAdapter
 * looks its views up.
 */
public final class RowCurrencyDropdownBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * An ImageFilterView from the ConstraintLayout utils rather than a plain ImageView, so code
   * typed to it can use that class's image-filter properties.
   */
  @NonNull public final ImageFilterView image;

  /**
   * An ImageView, not a RadioButton, so it has no checked state of its own; selection has to be
   * shown through its image.
   */
  @NonNull public final ImageView radioButton;

  @NonNull public final TextView text;

  @NonNull public final TextView text2;

  /**
   * text and text2 share a type, so swapping those arguments still compiles; no null checks run.
   */
  public RowCurrencyDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView image, @NonNull ImageView radioButton, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.radioButton = radioButton;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
