/*
 * Holds typed references to the two children of an already inflated section header row, so callers
 * need no findViewById of their own. bind is the only builder shown. It looks up the icon, then
 * the label, and casts the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * A section header row (layout row_header): its icon and its label.
 */
public final class RowHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public RowHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets either failed lookup jump to the throw below. id still holds the id
    // being looked up, so the message names the absent child. When both are absent, the icon is
    // the one reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }
      return new RowHeaderBinding((ConstraintLayout) view, icon, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
