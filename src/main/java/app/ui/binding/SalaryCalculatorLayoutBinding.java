/*
 * Gives typed access to the salary panel's input field and its four result text views, plus the
 * infoLayout container as a plain View. bind finds all six children in alphabetical order of their
 * ids and builds the object only when none is missing. SalaryCalculatorBinding calls it on its
 * included panel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Salary panel of the salary screen: the salary input and its hourly, daily, weekly and annual breakdown (infoLayout holds the breakdown rows).
 */
public final class SalaryCalculatorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView annually;

  @NonNull
  public final TextView daily;

  @NonNull
  public final TextView hourly;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final CalculatorEditText inputSalary;

  @NonNull
  public final TextView weekly;

  public SalaryCalculatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annually,
      @NonNull TextView daily,
      @NonNull TextView hourly,
      @NonNull View infoLayout,
      @NonNull CalculatorEditText inputSalary,
      @NonNull TextView weekly) {
    this.rootView = rootView;
    this.annually = annually;
    this.daily = daily;
    this.hourly = hourly;
    this.infoLayout = infoLayout;
    this.inputSalary = inputSalary;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every child by id; a missing one throws with its resource name.
   */
  @NonNull
  public static SalaryCalculatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips straight to the throw, carrying the id of that
    // lookup. Children later in the order are never looked up, so only the first absent one is
    // reported.
    missingId: {
      id = R.id.annually;
      TextView annually = ViewBindings.findChildViewById(rootView, id);
      if (annually == null) {
        break missingId;
      }

      id = R.id.daily;
      TextView daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.hourly;
      TextView hourly = ViewBindings.findChildViewById(rootView, id);
      if (hourly == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.inputSalary;
      // findChildViewById is generic, so the cast to CalculatorEditText happens at this
      // assignment. A view with this id but of another type throws ClassCastException instead of
      // the missing-view exception.
      CalculatorEditText inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and four of them are TextViews.
      // Swapping two of them still compiles but wires the wrong view to a field.
      return new SalaryCalculatorLayoutBinding((ConstraintLayout) rootView, annually, daily, hourly, infoLayout, inputSalary, weekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
