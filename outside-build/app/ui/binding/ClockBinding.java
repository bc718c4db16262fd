package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.modules.timezone.helper.CustomViewClock;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a CustomViewClock and a RecyclerView named parent, alongside two bindings of other
 * layouts.
 */
public final class ClockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FloatingActionButton buttonPosition;

  @NonNull public final ToolbarBinding disPlayBg;

  @NonNull public final AdShimmerBinding diy;

  @NonNull public final ImageView icLatitude;

  @NonNull public final RecyclerView parent;

  @NonNull public final CustomViewClock view;

  /**
   * Argument order differs from field order: buttonPosition, icLatitude, view, then disPlayBg, diy
   * and parent last.
   */
  public ClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonPosition, @NonNull ImageView icLatitude,
      @NonNull CustomViewClock view, @NonNull ToolbarBinding disPlayBg,
      @NonNull AdShimmerBinding diy, @NonNull RecyclerView parent) {
    this.rootView = rootView;
    this.buttonPosition = buttonPosition;
    this.disPlayBg = disPlayBg;
    this.diy = diy;
    this.icLatitude = icLatitude;
    this.parent = parent;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
