package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one unit-converter screen. Every field is final, so a binding is built once
 * with all its views and never rebound.
 */
public final class UnitConverterBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final Spinner fromSpinner;

  @NonNull public final TextView fromUnitText;

  @NonNull public final EditText inputValue;

  @NonNull public final Spinner toSpinner;

  @NonNull public final TextView toUnitText;

  @NonNull public final ToolbarBinding topBar;

  @NonNull public final TextView valueFromUnit;

  @NonNull public final TextView valueToUnit;

  public UnitConverterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull Spinner fromSpinner, @NonNull TextView fromUnitText, @NonNull EditText inputValue,
      @NonNull Spinner toSpinner, @NonNull TextView toUnitText, @NonNull ToolbarBinding topBar,
      @NonNull TextView valueFromUnit, @NonNull TextView valueToUnit) {
    this.rootView = rootView;
    this.button = button;
    this.fromSpinner = fromSpinner;
    this.fromUnitText = fromUnitText;
    this.inputValue = inputValue;
    this.toSpinner = toSpinner;
    this.toUnitText = toUnitText;
    this.topBar = topBar;
    this.valueFromUnit = valueFromUnit;
    this.valueToUnit = valueToUnit;
  }

  /**
   * Always returns the rootView instance passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
