package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one panel's views. The fields are final and are assigned only in the constructor.
 */
public final class EditTextPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnClear;

  @NonNull public final EditText inputValue;

  @NonNull public final MaterialButton materialCardView;

  @NonNull public final EditText secondValue;

  @NonNull public final EditText thirdValue;

  @NonNull public final EditText txtDisplay;

  /**
   * Parameters follow field order. inputValue, secondValue, thirdValue and txtDisplay share a
   * type, so swapping two of them still compiles.
   */
  public EditTextPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull EditText inputValue,
      @NonNull MaterialButton materialCardView, @NonNull EditText secondValue,
      @NonNull EditText thirdValue, @NonNull EditText txtDisplay) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.inputValue = inputValue;
    this.materialCardView = materialCardView;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
