/*
 * Holds the compact course row's views. It has the same fields as ItemCourseBinding except
 * courseCredit, so the two bindings cannot be used interchangeably.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Compact course row of the GPA result sheet (course_list_item_2), built by CourseAdapter.
 */
public final class ItemCourseCompactBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView courseGpa;

  @NonNull public final TextView courseGrade;

  @NonNull public final TextView courseName;

  @NonNull public final MaterialCardView mainItem;

  /**
   * Three TextView arguments follow one another, so their order must match the fields; no null
   * checks run.
   */
  public ItemCourseCompactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView courseGpa,
      @NonNull TextView courseGrade, @NonNull TextView courseName,
      @NonNull MaterialCardView mainItem) {
    this.rootView = rootView;
    this.courseGpa = courseGpa;
    this.courseGrade = courseGrade;
    this.courseName = courseName;
    this.mainItem = mainItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View; rootView keeps the ConstraintLayout type.
    return rootView;
  }
}
