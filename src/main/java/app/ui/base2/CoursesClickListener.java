/*
 * Click handler for a courses-list screen. Type 0 opens a credit-hour selection dialog and writes
 * the picked hours through SecondaryTextUpdater, while any other type opens a grades dialog that
 * reports through GradeTextSetter. The list supplies both the activity and the ViewModel passed to
 * AppUtils.
 */
package app.ui.base2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.dialogs.AppUtils;
import kotlin.Unit;
import app.ui.binding.ConverterScreenBinding;
import com.example.scientific.calculator.ui.fragments.CoursesList;
import com.example.scientific.calculator.ui.fragments.CoursesList.GradeTextSetter;
import com.example.scientific.calculator.ui.fragments.CoursesList.SecondaryTextUpdater;

public final class CoursesClickListener implements View.OnClickListener {
    /**
     * 0 selects the credit-hour picker; every other value selects the grades picker.
     */
    public final int type;
    public final CoursesList list;
    public final ConverterScreenBinding binding;

    public CoursesClickListener(CoursesList list, ConverterScreenBinding binding, int type) {
        this.type = type;
        this.list = list;
        this.binding = binding;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                CoursesList list = this.list;
                ConverterScreenBinding binding = this.binding;
                FragmentActivity activity = list.requireActivity();
                SecondaryTextUpdater updater = new SecondaryTextUpdater(binding);
                // The picker hands on the chosen code ("03 Credit hr"); its first two digits are
                // the credit hours.
                AppUtils.showSelectionDialog(activity, "creditHour", false, list.getViewModel(), null, code -> {
                    // An empty choice leaves the binding unchanged; otherwise the updater gets the
                    // full code plus the parsed hours, 3 for a code starting "03".
                    if (!code.isEmpty()) updater.invoke(code, Integer.parseInt(code.substring(0, 2)));
                    return Unit.INSTANCE;
                }, null);
                break;
            default:
                CoursesList list1 = this.list;
                ConverterScreenBinding binding1 = this.binding;
                FragmentActivity gradeActivity = list1.requireActivity();
                // Here a GradeTextSetter fills the fifth argument and the callback argument is
                // null, the reverse of the credit-hour call.
                AppUtils.showSelectionDialog(gradeActivity, "Grades", true, list1.getViewModel(), new GradeTextSetter(binding1), null, null);
        }
    }
}
