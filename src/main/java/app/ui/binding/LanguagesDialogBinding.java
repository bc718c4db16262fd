/*
 * Inflates languages_dialog with no parent and wraps its ConstraintLayout root and the
 * RecyclerView found under language_recycler. Three ids must be present, though only the list is
 * kept; any missing one aborts with an exception naming it.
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

import com.google.android.material.card.MaterialCardView;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class LanguagesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  public LanguagesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageList) {
    this.rootView = rootView;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so layout_
    // attributes on the root are not applied until the caller adds the root somewhere.
    View rootView = inflater.inflate(R.layout.languages_dialog, null, false);
    int id;
    // Every required child view must exist; otherwise the missing id is reported.
    missingId: {
      id = R.id.language_recycler;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // languageRoot and select_languages are checked after the list, so a layout missing all
      // three reports only language_recycler.
      id = R.id.languageRoot;
      MaterialCardView languageRoot = ViewBindings.findChildViewById(rootView, id);
      if (languageRoot == null) {
        break missingId;
      }

      id = R.id.select_languages;
      TextView selectLanguages = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguages == null) {
        break missingId;
      }

      // The root is cast only after all three checks succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LanguagesDialogBinding((ConstraintLayout) rootView, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
