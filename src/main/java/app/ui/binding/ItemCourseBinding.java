/*
 * Holds one course row's views for CourseAdapter: four texts and a card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Full course row (course_list_item), built by CourseAdapter.
 */
public final class ItemCourseBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView courseCredit;

  @NonNull public final TextView courseGpa;

  @NonNull public final TextView courseGrade;

  @NonNull public final TextView courseName;

  /**
   * Unlike ItemCourseCompactBinding, this row also has courseCredit, so code shared between the
   * two must not rely on that field.
   */
  @NonNull public final MaterialCardView mainItem;

  /**
   * The four TextView arguments in a row (courseCredit, courseGpa, courseGrade, courseName) are
   * easy to put in the wrong order; the compiler cannot catch it, and no null check runs.
   */
  public ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView courseCredit,
      @NonNull TextView courseGpa, @NonNull TextView courseGrade, @NonNull TextView courseName,
      @NonNull MaterialCardView mainItem) {
    this.rootView = rootView;
    this.courseCredit = courseCredit;
    this.courseGpa = courseGpa;
    this.courseGrade = courseGrade;
    this.courseName = courseName;
    this.mainItem = mainItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
