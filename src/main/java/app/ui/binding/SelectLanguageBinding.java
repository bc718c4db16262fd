/*
 * Inflates the language choice layout and hands back typed references to its list and done button.
 * Unlike the bind-based bindings here, inflate both creates the view tree and resolves its
 * children, so each call yields a new, unattached tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The first-run language choice (select_language_activity): the language list and its done button.
 */
public final class SelectLanguageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView languageList;

  @NonNull public final MaterialButton doneButton;

  public SelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageList, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's own layout_ attributes and does not
    // attach the tree, so the caller must set it as content itself.
    View rootView = inflater.inflate(R.layout.select_language_activity, null, false);
    int id;
    missingId: {
      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails here with ClassCastException. A missing list
      // or button instead reaches the throw below, named by its resource name.
      return new SelectLanguageBinding((ConstraintLayout) rootView, languageList, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
