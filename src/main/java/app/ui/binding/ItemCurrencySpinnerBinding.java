/*
 * Wraps one currency row's code, flag and name views. bind finds them under a given root and fails
 * with the missing view's resource name if any is absent.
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
 * One currency shown as flag, code and name (layout item_currency_spinner).
 */
public final class ItemCurrencySpinnerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView code;

  @NonNull public final ImageView flagImage;

  @NonNull public final TextView name;

  public ItemCurrencySpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull ImageView flagImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.flagImage = flagImage;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method; the caller inflates the row layout and passes its root here.
   */
  @NonNull
  public static ItemCurrencySpinnerBinding bind(@NonNull View view) {
    int id;
    // The labelled block exits early on the first missing child, and id still holds that child's
    // id for the message below.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(view, id);
      if (code == null) {
        break missingId;
      }
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(view, id);
      if (flagImage == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }
      // The root itself is cast rather than looked up; a root of another type throws
      // ClassCastException.
      return new ItemCurrencySpinnerBinding((ConstraintLayout) view, code, flagImage, name);
    }
    String missingId = view.getResources().getResourceName(id);
    // Example: a root that has code and flagImage but no name child breaks out with id equal to
    // R.id.name, so the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
