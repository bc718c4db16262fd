/*
 * Adapts a Material date picker's positive-button click to a SingleArgFunction, handing the
 * picker's selection straight to it.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.DateAgeCalculator;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import functions.SingleArgFunction;
import runtime.Checks;

public final class DateAgeCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final SingleArgFunction callback;

    public DateAgeCallback(SingleArgFunction function1) {
        this.callback = function1;
    }

    @Override
    public final void onPositiveButtonClick(Object t2) {
        SingleArgFunction function1 = this.callback;
        int i2 = DateAgeCalculator.DEFAULT_MODE;
        Checks.checkNotNullParameter(function1, "$tmp0");
        // The selection object is forwarded unchanged, so its runtime type is whatever the picker
        // was built to return.
        function1.invoke(t2);
    }
}
