/*
 * Bundles the crop screen's views: the cropping view and its container, a done icon, a back icon
 * and a Lottie animation view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.canhub.cropper.CropImageView;

/**
 * The crop screen (layout fragment_loading). Built by LoadingFragment.onCreateView.
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final ImageView done;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView searchBackBtn;

  /**
   * done and searchBackBtn are both ImageViews, and rootView and cropLayout are both
   * ConstraintLayouts, so either pair can be swapped by mistake without a compile error; no null
   * checks run.
   */
  public FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ConstraintLayout cropLayout,
      @NonNull ImageView done, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ImageView searchBackBtn) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cropLayout = cropLayout;
    this.done = done;
    this.lottieAnimationView = lottieAnimationView;
    this.searchBackBtn = searchBackBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View; rootView keeps the ConstraintLayout type.
    return rootView;
  }
}
