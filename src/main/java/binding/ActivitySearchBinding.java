/*
 * Keeps direct, non-null references to the all-cities screen's views, so callers need no
 * findViewById. It only stores what its constructor is given, and getRoot hands back the top
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarBinding;

/**
 * The all-cities screen (layout activity_search_2): toolbar, search field and city list. Built by
 * MoreCitiesActivity.inflateBinding.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding of the toolbar layout included in this screen, with its own view fields.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final EditText textViewSearchOld;

  /**
   * Takes views already found in the inflated layout and does no lookup itself.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding include,
      @NonNull RecyclerView rvAllList, @NonNull EditText textViewSearchOld) {
    this.rootView = rootView;
    this.include = include;
    this.rvAllList = rvAllList;
    this.textViewSearchOld = textViewSearchOld;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
