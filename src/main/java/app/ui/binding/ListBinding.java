package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds a clear button, a text view and a RecyclerView on a ConstraintLayout root.
 */
public final class ListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton clearList;

  @NonNull public final TextView dateList;

  @NonNull public final RecyclerView rvList;

  /**
   * Argument order differs from field order: dateList comes before clearList here. Follow this
   * signature, not the field list.
   */
  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateList,
      @NonNull MaterialButton clearList, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clearList = clearList;
    this.dateList = dateList;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
