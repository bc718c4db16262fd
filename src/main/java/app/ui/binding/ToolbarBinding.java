/*
 * Gives typed access to the toolbar layout that SalaryCalculatorBinding, TipCalculatorBinding and
 * SettingBinding each bind from their includeToolbar view. The Toolbar with its search icon and
 * the search bar with its back button and text field are all held at once, so a screen reaches any
 * of the five without further lookups. bind is the only builder shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The included toolbar (layout toolbar): the Toolbar with its search icon, and the search bar
 * that replaces it (back button and search field).
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView searchBackBtn;

  @NonNull
  public final EditText searchEditText;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull ImageView searchBackBtn, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchBackBtn = searchBackBtn;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children of an inflated toolbar layout; a missing one is named in the thrown
   * NullPointerException.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    int id;
    // Lookups run toolbar, search icon, search layout, back button, text field. The first null
    // breaks to the throw with id still set to that child, so later children are not checked.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(view, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.searchLayout;
      // The assignment casts to LinearLayout, so a view with this id but of another type throws
      // ClassCastException rather than the missing-view exception. The same holds for each typed
      // lookup here.
      LinearLayout searchLayout = ViewBindings.findChildViewById(view, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.searchBackBtn;
      ImageView searchBackBtn = ViewBindings.findChildViewById(view, id);
      if (searchBackBtn == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(view, id);
      if (searchEditText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. Any exception thrown here or below propagates out of
      // the calling screen's bind, which does not catch it.
      return new ToolbarBinding((ConstraintLayout) view, toolbar, searchIcon, searchLayout,
          searchBackBtn, searchEditText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
