/*
 * Forwards a click on a course row to the adapter's onCourseClicked callback, passing the course
 * and the clicked view. All four switch branches run identical steps, so kind1 changes nothing
 * about what a click does. The default branch covers every value other than 0, 1 and 2, negatives
 * included.
 */
package adapter;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.example.scientific.calculator.modules.gpa.database.CourseEntity;

import kotlin.jvm.internal.Intrinsics;

 public final class CourseClickListener implements View.OnClickListener {
    // selects which of the click cases below runs
    public final int kind1;
    /**
     * Nothing is checked here; a null adapter or course only fails later, at click time, through
     * the Intrinsics checks.
     */
    public CourseClickListener(CourseAdapter courseAdapter, CourseEntity course,int kind1) {
        this.kind1 = kind1;
        this.courseAdapter = courseAdapter;
        this.course = course;
    }

    public final  CourseAdapter courseAdapter;

    public final  CourseEntity course;

    @Override
    public final void onClick(View view) {
        switch (kind1){
            case  0: {
                CourseAdapter courseAdapter = this.courseAdapter;
                CourseEntity course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                // The callback is read from the adapter on each click rather than captured at
                // construction, so a click uses whatever onCourseClicked value the adapter holds
                // at that moment.
                Function2<CourseEntity, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                // The Kotlin Intrinsics checks throw on null and name the value, so a null view
                // stops the click before the callback runs.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
            // Step for step the same as case 0.
            case 1: {
                CourseAdapter courseAdapter = this.courseAdapter;
                CourseEntity course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<CourseEntity, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
            // Step for step the same as case 0.
            case 2: {
                CourseAdapter courseAdapter = this.courseAdapter;
                CourseEntity course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<CourseEntity, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
            // Step for step the same as case 0, reached by any kind1 other than 0, 1 and 2.
            default: {
                CourseAdapter courseAdapter = this.courseAdapter;
                CourseEntity course = this.course;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                Function2<CourseEntity, View, Unit> onCourseClicked = courseAdapter.onCourseClicked;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onCourseClicked.invoke(course, view);
                break;
            }
        }
    }
}
