/*
 * Holds a root ConstraintLayout, a MaterialButton, a TextView and a RecyclerView as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton share;

  @NonNull public final TextView resultText;

  @NonNull public final RecyclerView transcriptRv;

  /**
   * Argument order differs from field order: resultText comes before share here. Follow this
   * signature, not the field list.
   */
  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resultText,
      @NonNull MaterialButton share, @NonNull RecyclerView transcriptRv) {
    // Assignments pair by name, so the swapped parameter order does no harm here; since resultText
    // and share differ in type, a call made in field order fails to compile.
    this.rootView = rootView;
    this.share = share;
    this.resultText = resultText;
    this.transcriptRv = transcriptRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
