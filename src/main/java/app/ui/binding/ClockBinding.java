/*
 * Wraps one inflated world-time layout as a ViewBinding: the constructor stores the root
 * ConstraintLayout and six child references in public final fields, and getRoot hands back that
 * same root as a plain View.
 */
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
 * Holds the world-time screen: its CustomViewClock and city RecyclerView, alongside two bindings
 * of other layouts.
 */
public final class ClockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FloatingActionButton addMoreCites;

  @NonNull public final ToolbarBinding include2;

  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final ImageView iconView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final CustomViewClock clockView;

  /**
   * Argument order differs from field order: addMoreCites, iconView, clockView, then include2,
   * nativeSmallAdLayout and recyclerView last.
   */
  public ClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addMoreCites, @NonNull ImageView iconView,
      @NonNull CustomViewClock clockView, @NonNull ToolbarBinding include2,
      @NonNull AdShimmerBinding nativeSmallAdLayout, @NonNull RecyclerView recyclerView) {
    // Each assignment goes by name, so the order of these lines doesn't matter; only the parameter
    // order in the signature binds callers.
    this.rootView = rootView;
    this.addMoreCites = addMoreCites;
    this.include2 = include2;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.clockView = clockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same object stored in rootView, so callers that need ConstraintLayout methods
    // can use the field instead of casting.
    return rootView;
  }
}
