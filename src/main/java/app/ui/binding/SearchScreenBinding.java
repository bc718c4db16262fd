/*
 * Inflates or binds a screen layout, looking up ten required children by id in a fixed order and
 * failing with the resource name of the first missing id. Three of those children are roots of
 * included layouts; bind hands each one to that layout's own bind and stores the resulting
 * binding. inflate only inflates and delegates to bind, so both entry points share the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Holds eleven references. includeToolbar, nativeSmallAdLayout and spinnerFrom are bindings of other
 * layouts, not views.
 */
public final class SearchScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton addCurrency;

  @NonNull public final RecyclerView currencyRv;

  @NonNull public final TextView currentDate;

  @NonNull public final FrameLayout contentLayout;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final EditText inputEt;

  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final ConstraintLayout nestedScroll;

  @NonNull public final LinearProgressIndicator refreshIndicator;

  @NonNull public final ItemCurrencySpinnerBinding spinnerFrom;

  public SearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCurrency, @NonNull RecyclerView currencyRv,
      @NonNull TextView currentDate, @NonNull FrameLayout contentLayout, @NonNull ToolbarBinding includeToolbar,
      @NonNull EditText inputEt, @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull ConstraintLayout nestedScroll, @NonNull LinearProgressIndicator refreshIndicator,
      @NonNull ItemCurrencySpinnerBinding spinnerFrom) {
    this.rootView = rootView;
    this.addCurrency = addCurrency;
    this.currencyRv = currencyRv;
    this.currentDate = currentDate;
    this.contentLayout = contentLayout;
    this.includeToolbar = includeToolbar;
    this.inputEt = inputEt;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.nestedScroll = nestedScroll;
    this.refreshIndicator = refreshIndicator;
    this.spinnerFrom = spinnerFrom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller adds it to a
    // hierarchy.
    return bind(inflater.inflate(R.layout.search_screen, null, false));
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View view) {
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.addCurrency;
      MaterialButton addCurrency = ViewBindings.findChildViewById(view, id);
      if (addCurrency == null) {
        break missingId;
      }
      id = R.id.currencyRv;
      RecyclerView currencyRv = ViewBindings.findChildViewById(view, id);
      if (currencyRv == null) {
        break missingId;
      }
      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(view, id);
      if (currentDate == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.includeToolbar;
      // The included layout's root is fetched as a plain View; it becomes a ToolbarBinding only in
      // the constructor call below.
      View includeToolbar = ViewBindings.findChildViewById(view, id);
      if (includeToolbar == null) {
        break missingId;
      }
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(view, id);
      if (inputEt == null) {
        break missingId;
      }
      id = R.id.nativeSmallAdLayout;
      // Like includeToolbar, this is only the included root; AdShimmerBinding.bind wraps it at
      // construction.
      View nativeSmallAdLayout = ViewBindings.findChildViewById(view, id);
      if (nativeSmallAdLayout == null) {
        break missingId;
      }
      id = R.id.nestedScroll;
      ConstraintLayout nestedScroll = ViewBindings.findChildViewById(view, id);
      if (nestedScroll == null) {
        break missingId;
      }
      id = R.id.refreshIndicator;
      LinearProgressIndicator refreshIndicator = ViewBindings.findChildViewById(view, id);
      if (refreshIndicator == null) {
        break missingId;
      }
      id = R.id.spinnerFrom;
      // This is the last lookup; for example, if every view except spinnerFrom exists, id holds
      // R.id.spinnerFrom when the block breaks, and the message carries that resource name.
      View spinnerFrom = ViewBindings.findChildViewById(view, id);
      if (spinnerFrom == null) {
        break missingId;
      }
      // Runs only after all ten lookups succeed. Arguments evaluate left to right: the root is
      // cast to ConstraintLayout first, then ToolbarBinding.bind, AdShimmerBinding.bind and
      // ItemCurrencySpinnerBinding.bind run in that order on the included roots.
      return new SearchScreenBinding((ConstraintLayout) view, addCurrency, currencyRv, currentDate,
          contentLayout, ToolbarBinding.bind(includeToolbar), inputEt,
          AdShimmerBinding.bind(nativeSmallAdLayout), nestedScroll, refreshIndicator,
          ItemCurrencySpinnerBinding.bind(spinnerFrom));
    }
    // Reached only through a break, since a successful pass returns inside the block.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
