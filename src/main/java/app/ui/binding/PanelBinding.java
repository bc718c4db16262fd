/*
 * Wraps the tools list's banner frame and its AdView; bind finds the banner under a given root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The banner panel of the tools list: a frame holding the banner view.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdView bannerView;

  public PanelBinding(@NonNull FrameLayout rootView, @NonNull AdView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View view) {
    // Only one child is required, so a plain check takes the place of the labelled block used by
    // the larger bindings.
    int id = R.id.bannerView;
    AdView bannerView = ViewBindings.findChildViewById(view, id);
    if (bannerView == null) {
      String missingId = view.getResources().getResourceName(id);
      // The message carries the full resource name of bannerView, so a layout that lacks it is
      // easy to identify.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
    return new PanelBinding((FrameLayout) view, bannerView);
  }
}
