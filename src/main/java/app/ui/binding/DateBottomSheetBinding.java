/*
 * Gives the age dialog's code typed access to its eight views as one object; the class does no
 * lookup or null check of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The age result dialog: years, months and days of the age, months and days until the next
 * anniversary, and its OK and share buttons. Built by app.dialogs.DateBottomSheetBindingFactory.
 */
public final class DateBottomSheetBinding implements ViewBinding {
  /**
   * Named root rather than rootView, unlike the other bindings in this package; getRoot returns it
   * as a ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView daysText;

  @NonNull public final TextView daysDetail;

  @NonNull public final TextView monthsText;

  @NonNull public final TextView monthsDetail;

  @NonNull public final MaterialButton okButton;

  @NonNull public final MaterialButton shareDate;

  @NonNull public final TextView yearsText;

  /**
   * The argument order is daysText, daysDetail, monthsText, monthsDetail, then the two buttons,
   * with yearsText last. Several arguments are TextViews, so a swapped pair compiles unnoticed and
   * shows values in the wrong place.
   */
  public DateBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull TextView daysText,
      @NonNull TextView daysDetail, @NonNull TextView monthsText, @NonNull TextView monthsDetail,
      @NonNull MaterialButton okButton, @NonNull MaterialButton shareDate,
      @NonNull TextView yearsText) {
    this.root = root;
    this.daysText = daysText;
    this.daysDetail = daysDetail;
    this.monthsText = monthsText;
    this.monthsDetail = monthsDetail;
    this.okButton = okButton;
    this.shareDate = shareDate;
    this.yearsText = yearsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
