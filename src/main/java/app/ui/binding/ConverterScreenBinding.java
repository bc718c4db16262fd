package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fifteen references, including two bindings of other layouts, topBar and txtDate, whose
 * views are reached through those objects.
 */
public final class ConverterScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton addPosition;

  @NonNull public final MaterialButton btnAddName;

  @NonNull public final MaterialButton btnAddTime;

  @NonNull public final TextView clock;

  @NonNull public final EditText edName;

  @NonNull public final ScrollView myScroll;

  /**
   * nestedScroll is a ConstraintLayout separate from rootView, although both have that type.
   */
  @NonNull public final ConstraintLayout nestedScroll;

  @NonNull public final TextView noClock;

  @NonNull public final ToolbarBinding topBar;

  @NonNull public final AdShimmerBinding txtDate;

  @NonNull public final RecyclerView txtDate1;

  @NonNull public final TextView txtLat;

  @NonNull public final TextView txtLng;

  @NonNull public final TextView txtTime;

  /**
   * Argument order matches field order. The five TextView and three MaterialButton arguments share
   * types, so swapping two of them still compiles.
   */
  public ConverterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPosition, @NonNull MaterialButton btnAddName,
      @NonNull MaterialButton btnAddTime, @NonNull TextView clock, @NonNull EditText edName,
      @NonNull ScrollView myScroll, @NonNull ConstraintLayout nestedScroll,
      @NonNull TextView noClock, @NonNull ToolbarBinding topBar, @NonNull AdShimmerBinding txtDate,
      @NonNull RecyclerView txtDate1, @NonNull TextView txtLat, @NonNull TextView txtLng,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.addPosition = addPosition;
    this.btnAddName = btnAddName;
    this.btnAddTime = btnAddTime;
    this.clock = clock;
    this.edName = edName;
    this.myScroll = myScroll;
    this.nestedScroll = nestedScroll;
    this.noClock = noClock;
    this.topBar = topBar;
    this.txtDate = txtDate;
    this.txtDate1 = txtDate1;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
