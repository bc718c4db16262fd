/*
 * Holds a panel's root ConstraintLayout, two MaterialButtons and four EditText inputs as a
 * ViewBinding; the fields are filled only through the constructor, and getRoot exposes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EditTextPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * cancel and done are both MaterialButton, with daysPerWeek between them in the signature;
   * passing them the wrong way round compiles and leaves each field holding the other button.
   */
  @NonNull public final MaterialButton cancel;

  @NonNull public final EditText daysPerWeek;

  @NonNull public final MaterialButton done;

  @NonNull public final EditText holidaysPerYear;

  @NonNull public final EditText hoursPerWeek;

  @NonNull public final EditText vacationPerYear;

  /**
   * Parameters follow field order. daysPerWeek, holidaysPerYear, hoursPerWeek and vacationPerYear share a
   * type, so swapping two of them still compiles.
   */
  public EditTextPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull EditText daysPerWeek,
      @NonNull MaterialButton done, @NonNull EditText holidaysPerYear,
      @NonNull EditText hoursPerWeek, @NonNull EditText vacationPerYear) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.daysPerWeek = daysPerWeek;
    this.done = done;
    this.holidaysPerYear = holidaysPerYear;
    this.hoursPerWeek = hoursPerWeek;
    this.vacationPerYear = vacationPerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as View; rootView keeps the same object typed as ConstraintLayout.
    return rootView;
  }
}
