/*
 * Single-method interface whose inject call receives a CoursesList instance.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.CoursesList;

public interface CoursesListInjector {
	void inject(CoursesList list);
}
