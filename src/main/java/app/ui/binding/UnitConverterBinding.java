/*
 * Holds a root ConstraintLayout, a MaterialButton, two Spinners, an EditText, four TextViews and a
 * nested ToolbarBinding as a ViewBinding, filled only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class UnitConverterBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton addSubject;

  /**
   * creditHourSpinner and gradeSpinner are both Spinner, so swapping them at the constructor still
   * compiles.
   */
  @NonNull public final Spinner creditHourSpinner;

  /**
   * creditSpinnerTv, gradeSpinnerTv, tvGrade and tvHours are all TextView; tvGrade and tvHours are
   * the last two parameters and adjacent, so a swap there compiles.
   */
  @NonNull public final TextView creditSpinnerTv;

  @NonNull public final EditText etCourseName;

  @NonNull public final Spinner gradeSpinner;

  @NonNull public final TextView gradeSpinnerTv;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final TextView tvGrade;

  @NonNull public final TextView tvHours;

  /**
   * Parameters follow field order one for one.
   */
  public UnitConverterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addSubject,
      @NonNull Spinner creditHourSpinner, @NonNull TextView creditSpinnerTv, @NonNull EditText etCourseName,
      @NonNull Spinner gradeSpinner, @NonNull TextView gradeSpinnerTv, @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView tvGrade, @NonNull TextView tvHours) {
    this.rootView = rootView;
    this.addSubject = addSubject;
    this.creditHourSpinner = creditHourSpinner;
    this.creditSpinnerTv = creditSpinnerTv;
    this.etCourseName = etCourseName;
    this.gradeSpinner = gradeSpinner;
    this.gradeSpinnerTv = gradeSpinnerTv;
    this.includeToolbar = includeToolbar;
    this.tvGrade = tvGrade;
    this.tvHours = tvHours;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as rootView, typed as View.
    return rootView;
  }
}
