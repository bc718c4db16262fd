/*
 * Holds direct references to the premium screen's views, obtained either by inflating
 * activity_premium or by binding an existing root. bind looks up each required child by id in turn
 * and builds the object only when all four exist. The first missing child stops the lookup and is
 * named in the thrown error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The premium screen (activity_premium): close icon, the two price texts and the upgrade button.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final TextView tvPremiumMsg;

  @NonNull public final TextView tvTrialMsg;

  @NonNull public final MaterialButton btnUpgrade;

  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvPremiumMsg, @NonNull TextView tvTrialMsg,
      @NonNull MaterialButton btnUpgrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPremiumMsg = tvPremiumMsg;
    this.tvTrialMsg = tvTrialMsg;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached root that the caller
    // must add to a container itself.
    return bind(inflater.inflate(R.layout.activity_premium, null, false));
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup jumps out of the labelled block to the error path; success returns from
    // inside the block, so falling off its end never happens.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tvPremiumMsg;
      TextView tvPremiumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumMsg == null) {
        break missingId;
      }
      id = R.id.tvTrialMsg;
      TextView tvTrialMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialMsg == null) {
        break missingId;
      }
      id = R.id.btnUpgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }
      // The root cast assumes the layout's root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, ivClose, tvPremiumMsg,
          tvTrialMsg, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTrialMsg is absent, ivClose and tvPremiumMsg are found first, id equals
    // R.id.tvTrialMsg at the break, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
