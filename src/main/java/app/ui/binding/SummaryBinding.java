/*
 * Holds a root LinearLayout, a plain View and three TextViews as a ViewBinding; unlike the other
 * bindings here, its root is a LinearLayout rather than a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final View fabFollow;

  /**
   * followerCountTxt, followingUsersTxt and followingUsersTxtTitle are all TextView and adjacent
   * in the signature, so a swap among them compiles.
   */
  @NonNull public final TextView followerCountTxt;

  @NonNull public final TextView followingUsersTxt;

  @NonNull public final TextView followingUsersTxtTitle;

  public SummaryBinding(@NonNull LinearLayout rootView, @NonNull View fabFollow,
      @NonNull TextView followerCountTxt, @NonNull TextView followingUsersTxt,
      @NonNull TextView followingUsersTxtTitle) {
    this.rootView = rootView;
    this.fabFollow = fabFollow;
    this.followerCountTxt = followerCountTxt;
    this.followingUsersTxt = followingUsersTxt;
    this.followingUsersTxtTitle = followingUsersTxtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
