/*
 * Holds the AI history screen's list, clear button, back icon and empty-state text so its fragment
 * can use them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The AI history screen (layout fragment_ai_history). Built by AiHistoryFragment.onCreateView.
 */
public final class FragmentAiHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RVaiHistory;

  @NonNull
  public final MaterialButton clearHistory;

  /**
   * A separate ConstraintLayout from rootView; both have the same type, so swapping those two
   * constructor arguments causes no compile error.
   */
  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final TextView noHistory;

  /**
   * Nothing is looked up or null-checked here; the caller passes in views it has already found.
   */
  public FragmentAiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RVaiHistory, @NonNull MaterialButton clearHistory,
      @NonNull ConstraintLayout historyLayout, @NonNull ImageView ivBackPress,
      @NonNull TextView noHistory) {
    this.rootView = rootView;
    this.RVaiHistory = RVaiHistory;
    this.clearHistory = clearHistory;
    this.historyLayout = historyLayout;
    this.ivBackPress = ivBackPress;
    this.noHistory = noHistory;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View; use rootView when the ConstraintLayout type is needed.
    return rootView;
  }
}
