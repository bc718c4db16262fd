/*
 * Holds a root ConstraintLayout and five child references, including a RecyclerView and a second
 * ConstraintLayout, as a ViewBinding.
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

public final class ListPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnAdd;

  @NonNull public final ImageView icLatitude;

  @NonNull public final TextView name;

  /**
   * nestedScroll shares the ConstraintLayout type with rootView, so passing one in the other's
   * place at the constructor still compiles.
   */
  @NonNull public final ConstraintLayout nestedScroll;

  @NonNull public final RecyclerView rvTime;

  /**
   * Parameters follow field order exactly, and each one is assigned to the field of the same name.
   */
  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull ImageView icLatitude,
      @NonNull TextView name, @NonNull ConstraintLayout nestedScroll,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.icLatitude = icLatitude;
    this.name = name;
    this.nestedScroll = nestedScroll;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
