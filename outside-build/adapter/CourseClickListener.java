package adapter;

import core.Unit;

import android.view.View;

import functions.Function2;

import courses.Course;

import checks.Intrinsics;

 /**
  * Click handler for one course row; every kind1 value, including any unlisted one, runs the same
  * path.
  */
 public final class CourseClickListener implements View.OnClickListener {
    // selects which of the click cases below runs
    public final int kind1;
    /**
     * kind1 only picks a switch branch; all branches behave alike, so any value gives the same
     * result.
     */
    public CourseClickListener(CourseAdapter courseAdapter, Course course,int kind1) {
        this.kind1 = kind1;
        this.courseAdapter = courseAdapter;
        this.course = course;
    }

    public final  CourseAdapter courseAdapter;

    public final  Course course;

    @Override
    public final void onClick(View view) {
        switch (kind1){
            case  0: {
                CourseAdapter courseAdapter = this.courseAdapter;
                Course course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                // onCourseClicked is invoked without a null check, so the adapter must always set
                // it before rows are clicked.
                Function2<Course, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The clicked view is passed along so the receiver can anchor UI to it.
                onCourseClicked.invoke(course, view);
                break;
            }
            case 1: {
                CourseAdapter courseAdapter = this.courseAdapter;
                Course course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<Course, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
            case 2: {
                CourseAdapter courseAdapter = this.courseAdapter;
                Course course = this.course;
                // viewType is read here but plays no part in what the click does.
                int viewType = CourseAdapter.CompactCourseViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<Course, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
            // Default mirrors kind 2; it also catches values above 2.
            default: {
                CourseAdapter courseAdapter = this.courseAdapter;
                Course course = this.course;
                int viewType = CourseAdapter.CompactCourseViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<Course, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
        }
    }
}
