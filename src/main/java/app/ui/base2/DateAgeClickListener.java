/*
 * Routes clicks on the date-age screen to showDatePicker: indices 0 and 1 open it with true, and
 * every other index opens it with false.
 */
package app.ui.base2;

import android.view.View;

import com.example.scientific.calculator.ui.fragments.DateAgeCalculator;
import kotlin.jvm.internal.Intrinsics;

public final class DateAgeClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 select true; 2, larger values and negatives all reach a branch that passes
     * false.
     */
    public final int index;
    public final DateAgeCalculator calculator;

    @Override
    public final void onClick(View view) {
        // The first two cases are identical, as are the last two, so the index only decides the
        // boolean given to showDatePicker.
        switch (this.index) {
            case 0:
                DateAgeCalculator dateAgeCalculator = this.calculator;
                int i2 = DateAgeCalculator.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dateAgeCalculator, "this$0");
                dateAgeCalculator.showDatePicker(true);
                return;
            case 1:
                DateAgeCalculator dateAgeCalculator2 = this.calculator;
                int i3 = DateAgeCalculator.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dateAgeCalculator2, "this$0");
                dateAgeCalculator2.showDatePicker(true);
                return;
            case 2:
                DateAgeCalculator dateAgeCalculator3 = this.calculator;
                int i4 = DateAgeCalculator.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dateAgeCalculator3, "this$0");
                dateAgeCalculator3.showDatePicker(false);
                return;
            default:
                DateAgeCalculator dateAgeCalculator4 = this.calculator;
                int i5 = DateAgeCalculator.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dateAgeCalculator4, "this$0");
                dateAgeCalculator4.showDatePicker(false);
                return;
        }
    }

    /**
     * The calculator passed here is the one whose picker is opened, so a listener is bound to a
     * single fragment.
     */
    public DateAgeClickListener(DateAgeCalculator calculator, int i) {
        this.index = i;
        this.calculator = calculator;
    }
}
