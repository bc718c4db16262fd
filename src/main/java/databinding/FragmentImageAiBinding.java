/*
 * Binds an already inflated fragment_image_ai view rather than inflating one: seven required
 * children are looked up by id in one loop, and the first missing one throws a
 * NullPointerException with its resource name. Only the camera preview keeps its PreviewView type.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The image AI screen (layout fragment_image_ai): camera preview, shutter, flash, gallery, history
 * and back buttons.
 */
public final class FragmentImageAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View imageCapture;

  @NonNull
  public final View history;

  @NonNull
  public final View searchBackBtn;

  @NonNull
  public final View flash;

  @NonNull
  public final View calculatorButton;

  @NonNull
  public final View imageFromGallery;

  private FragmentImageAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewView, @NonNull View imageCapture, @NonNull View history,
      @NonNull View searchBackBtn, @NonNull View flash, @NonNull View calculatorButton,
      @NonNull View imageFromGallery) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.imageCapture = imageCapture;
    this.history = history;
    this.searchBackBtn = searchBackBtn;
    this.flash = flash;
    this.calculatorButton = calculatorButton;
    this.imageFromGallery = imageFromGallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * root must be the layout's own ConstraintLayout root, such as the view a fragment inflated,
   * since it is cast and searched for the children.
   */
  @NonNull
  public static FragmentImageAiBinding bind(@NonNull View root) {
    // The array order gives each view's index in the constructor call below, so the two must
    // change together.
    int[] ids = {R.id.previewView, R.id.imageCapture, R.id.history, R.id.searchBackBtn,
        R.id.flash, R.id.calculatorButton, R.id.imageFromGallery};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casting views[0] means the previewView id must belong to a PreviewView in the layout.
    return new FragmentImageAiBinding((ConstraintLayout) root, (PreviewView) views[0], views[1],
        views[2], views[3], views[4], views[5], views[6]);
  }
}
