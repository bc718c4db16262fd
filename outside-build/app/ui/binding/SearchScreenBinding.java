package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds eleven references. disPlayBg, id and textView15 are bindings of other layouts, not views.
 */
public final class SearchScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final RecyclerView addAllCurrency;

  @NonNull public final TextView barTxt;

  @NonNull public final FrameLayout conversion;

  @NonNull public final ToolbarBinding disPlayBg;

  @NonNull public final EditText edInput;

  /**
   * id holds an AdShimmerBinding object, not an int.
   */
  @NonNull public final AdShimmerBinding id;

  @NonNull public final ConstraintLayout nestedScroll;

  @NonNull public final LinearProgressIndicator progressBar;

  @NonNull public final ItemCurrencySpinnerBinding textView15;

  /**
   * Argument order matches field order. Keep it, because several arguments share types and a swap
   * still compiles.
   */
  public SearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView addAllCurrency,
      @NonNull TextView barTxt, @NonNull FrameLayout conversion, @NonNull ToolbarBinding disPlayBg,
      @NonNull EditText edInput, @NonNull AdShimmerBinding id,
      @NonNull ConstraintLayout nestedScroll, @NonNull LinearProgressIndicator progressBar,
      @NonNull ItemCurrencySpinnerBinding textView15) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addAllCurrency = addAllCurrency;
    this.barTxt = barTxt;
    this.conversion = conversion;
    this.disPlayBg = disPlayBg;
    this.edInput = edInput;
    this.id = id;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
