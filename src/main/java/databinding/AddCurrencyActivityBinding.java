/*
 * Inflates layout add_currency_activity and finds its three required children by id, keeping them
 * in final fields; the toolbar is an included layout, so its root is wrapped by
 * ToolbarBinding.bind. A missing child stops construction with a NullPointerException that names
 * that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The add-currency screen (layout add_currency_activity): toolbar, search field and the list.
 */
public final class AddCurrencyActivityBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView currencyListRv;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final EditText textViewSearchOld;

  public AddCurrencyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView currencyListRv, @NonNull ToolbarBinding includeToolbar,
      @NonNull EditText textViewSearchOld) {
    this.rootView = rootView;
    this.currencyListRv = currencyListRv;
    this.includeToolbar = includeToolbar;
    this.textViewSearchOld = textViewSearchOld;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCurrencyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root rather than the parent is returned and its
    // layout params still come from parent; attaching is done by hand.
    View root = inflater.inflate(R.layout.add_currency_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found,
    // which the message after the block reports.
    missingId: {
      id = R.id.currencyListRv;
      RecyclerView currencyListRv = ViewBindings.findChildViewById(root, id);
      if (currencyListRv == null) {
        break missingId;
      }
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(root, id);
      if (includeToolbar == null) {
        break missingId;
      }
      id = R.id.textViewSearchOld;
      EditText textViewSearchOld = ViewBindings.findChildViewById(root, id);
      if (textViewSearchOld == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new AddCurrencyActivityBinding((ConstraintLayout) root, currencyListRv,
          ToolbarBinding.bind(includeToolbar), textViewSearchOld);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
