/*
 * Inflates R.layout.height_bottom_sheet and binds its two required children, throwing with the
 * missing view's resource name if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class HeightBottomSheetBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView currencyText;

  @NonNull public final RecyclerView rv;

  public HeightBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyText, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.currencyText = currencyText;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it to
    // a hierarchy.
    View rootView = inflater.inflate(R.layout.height_bottom_sheet, null, false);
    int id;
    missingId: {
      // The field currencyText is filled from the view with id headText, so the id and the field
      // name differ.
      id = R.id.headText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new HeightBottomSheetBinding((ConstraintLayout) rootView, currencyText, rv);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // if headText exists but rv does not, it reports the resource name of R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
