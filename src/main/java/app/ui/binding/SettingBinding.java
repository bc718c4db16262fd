/*
 * Inflates the settings layout and, in one expression, builds typed references to its toolbar
 * binding, dark-mode switch and four row views. It has no labeled missing-id block. Every child
 * lookup goes through KeypadBinding.find, so how an absent id fails is decided there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Binding of the settings screen (activity_setting): toolbar, dark-mode switch and the share,
 * feedback, privacy and language rows.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final SwitchCompat swOnOff;

  @NonNull public final View shareRow;

  @NonNull public final View feedbackRow;

  @NonNull public final View privacyRow;

  @NonNull public final View languagesRow;

  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding includeToolbar,
      @NonNull SwitchCompat swOnOff, @NonNull View shareRow, @NonNull View feedbackRow,
      @NonNull View privacyRow, @NonNull View languagesRow) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.swOnOff = swOnOff;
    this.shareRow = shareRow;
    this.feedbackRow = feedbackRow;
    this.privacyRow = privacyRow;
    this.languagesRow = languagesRow;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is not attached, so the caller installs it as its
    // content view.
    View root = inflater.inflate(R.layout.activity_setting, null, false);
    // Java evaluates the arguments left to right. The root is cast and the toolbar is found and
    // bound before the switch and the rows are looked up, so a failure in ToolbarBinding.bind
    // stops the rest.
    return new SettingBinding((ConstraintLayout) root,
        ToolbarBinding.bind(KeypadBinding.find(root, R.id.includeToolbar)),
        KeypadBinding.find(root, R.id.swOnOff), KeypadBinding.find(root, R.id.shareRow),
        KeypadBinding.find(root, R.id.feedbackRow), KeypadBinding.find(root, R.id.privacyRow),
        KeypadBinding.find(root, R.id.languagesRow));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
