/*
 * Wraps one inflated layout as a ViewBinding: the constructor copies fifteen arguments into public
 * final fields, one per field and in field order, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fifteen references, including two bindings of other layouts, includeToolbar and nativeSmallAdLayout, whose
 * views are reached through those objects.
 */
public final class ConverterScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * addMoreSubject, addSubject and calculateTotal are all MaterialButton and sit side by side in
   * the constructor, so swapping two of them at the call site still compiles.
   */
  @NonNull public final MaterialButton addMoreSubject;

  @NonNull public final MaterialButton addSubject;

  @NonNull public final MaterialButton calculateTotal;

  /**
   * Five TextView fields (creditSpinnerTv, gradeSpinnerTv, secondaryText, tvGrade, tvHours) share
   * one type, so the compiler cannot tell them apart at the call site.
   */
  @NonNull public final TextView creditSpinnerTv;

  @NonNull public final EditText etCourseName;

  /**
   * gpaLayout is typed ScrollView, not ConstraintLayout, so the compiler catches it if it is
   * passed in place of rootView or gpaListLayout.
   */
  @NonNull public final ScrollView gpaLayout;

  /**
   * gpaListLayout is a ConstraintLayout separate from rootView, although both have that type.
   */
  @NonNull public final ConstraintLayout gpaListLayout;

  @NonNull public final TextView gradeSpinnerTv;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final AdShimmerBinding nativeSmallAdLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView secondaryText;

  @NonNull public final TextView tvGrade;

  @NonNull public final TextView tvHours;

  /**
   * Parameters follow the field declaration order one for one, so each assignment below can be
   * checked against its neighbour in the signature.
   */
  public ConverterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMoreSubject, @NonNull MaterialButton addSubject,
      @NonNull MaterialButton calculateTotal, @NonNull TextView creditSpinnerTv, @NonNull EditText etCourseName,
      @NonNull ScrollView gpaLayout, @NonNull ConstraintLayout gpaListLayout,
      @NonNull TextView gradeSpinnerTv, @NonNull ToolbarBinding includeToolbar, @NonNull AdShimmerBinding nativeSmallAdLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView secondaryText, @NonNull TextView tvGrade,
      @NonNull TextView tvHours) {
    this.rootView = rootView;
    this.addMoreSubject = addMoreSubject;
    this.addSubject = addSubject;
    this.calculateTotal = calculateTotal;
    this.creditSpinnerTv = creditSpinnerTv;
    this.etCourseName = etCourseName;
    this.gpaLayout = gpaLayout;
    this.gpaListLayout = gpaListLayout;
    this.gradeSpinnerTv = gradeSpinnerTv;
    this.includeToolbar = includeToolbar;
    this.nativeSmallAdLayout = nativeSmallAdLayout;
    this.recyclerView = recyclerView;
    this.secondaryText = secondaryText;
    this.tvGrade = tvGrade;
    this.tvHours = tvHours;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
