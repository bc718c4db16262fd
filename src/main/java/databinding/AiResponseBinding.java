/*
 * Inflates layout ai_response and resolves eight required children in one loop over their ids,
 * failing with a NullPointerException that names the first id not found. Only the WebView keeps
 * its own type; the rest are plain Views, so callers get only View methods on them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * The AI answer screen (layout ai_response): the answer page, back button and the rating row.
 */
public final class AiResponseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View searchBackBtn;

  @NonNull
  public final View emoji1;

  @NonNull
  public final View emoji2;

  @NonNull
  public final View emoji3;

  @NonNull
  public final View emoji4;

  @NonNull
  public final View emoji5;

  @NonNull
  public final View rateUsAiResponse;

  private AiResponseBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull View searchBackBtn, @NonNull View emoji1, @NonNull View emoji2,
      @NonNull View emoji3, @NonNull View emoji4, @NonNull View emoji5,
      @NonNull View rateUsAiResponse) {
    this.rootView = rootView;
    this.webView = webView;
    this.searchBackBtn = searchBackBtn;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emoji4 = emoji4;
    this.emoji5 = emoji5;
    this.rateUsAiResponse = rateUsAiResponse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root itself is returned; it is added to parent by hand only when
    // asked.
    View root = inflater.inflate(R.layout.ai_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The order of this array fixes the index of each view passed to the constructor below, so
    // reordering one means reordering the other.
    int[] ids = {R.id.webView, R.id.searchBackBtn, R.id.emoji1, R.id.emoji2, R.id.emoji3,
        R.id.emoji4, R.id.emoji5, R.id.rateUsAiResponse};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Index 0 is cast to WebView and the root to ConstraintLayout, so the layout must declare
    // those types.
    return new AiResponseBinding((ConstraintLayout) root, (WebView) views[0], views[1], views[2],
        views[3], views[4], views[5], views[6], views[7]);
  }
}
