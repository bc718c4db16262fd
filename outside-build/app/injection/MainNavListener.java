package app.injection;

import app.navigation.i_2;
import app.navigation.w_2;

import android.os.Bundle;

import com.example.scientific.calculator.ui.activities.MainActivity;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import java.util.Objects;

import moreitems.MoreItemsViewModel;

import zf.e0_2;

/**
 * Keeps the shared MoreItemsViewModel filter in step with each destination the navigation reaches.
 */
public final class MainNavListener implements i_2.c_2 {
    public final MainActivity mainActivity;

    public MainNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(i_2 navController, w_2 navDestination, Bundle bundle) {
        MainActivity mainActivity = this.mainActivity;
        int i = MainActivity.stateCode;
        e0_2.f(mainActivity, "this$0");
        e0_2.f(navController, "<anonymous parameter 0>");
        e0_2.f(navDestination, "destination");
        // Every branch keys on the destination label, so renaming a label stops its update. A
        // label matching no branch leaves the filter as it was. The filter holds the localized
        // string rather than a key, so it follows the app's language.
        CharSequence label = navDestination.d;
        // MoreToolFragment and AddCurrencyList both map to the same tools string.
        if (e0_2.a(label, "MoreToolFragment")) {
            MoreItemsViewModel moreItemsViewModel = mainActivity.getMoreItemsViewModel();
            String string = mainActivity.getString(R.string.tools);
            e0_2.e(string, "getString(R.string.tools)");
            moreItemsViewModel.filter = string;
        } else if (e0_2.a(label, "TaxCalculator")) {
            // The "saving" argument acts as a mode flag here. The value "percentage" picks the
            // percentage label; any other value, a missing argument or a null bundle picks the tax
            // label.
            if (e0_2.a(bundle != null ? bundle.getString("saving") : null, "percentage")) {
                MoreItemsViewModel moreItemsViewModel2 = mainActivity.getMoreItemsViewModel();
                String string2 = mainActivity.getString(R.string.percentage_claculator);
                e0_2.e(string2, "getString(R.string.percentage_claculator)");
                moreItemsViewModel2.filter = string2;
            } else {
                MoreItemsViewModel moreItemsViewModel3 = mainActivity.getMoreItemsViewModel();
                String string3 = mainActivity.getString(R.string.tax_calculator);
                e0_2.e(string3, "getString(R.string.tax_calculator)");
                moreItemsViewModel3.filter = string3;
            }
        } else if (e0_2.a(label, "SalaryCalculator")) {
            MoreItemsViewModel moreItemsViewModel4 = mainActivity.getMoreItemsViewModel();
            String string4 = mainActivity.getString(R.string.salary_claculator);
            e0_2.e(string4, "getString(R.string.salary_claculator)");
            moreItemsViewModel4.filter = string4;
        } else if (e0_2.a(label, "HealthActivity")) {
            MoreItemsViewModel moreItemsViewModel5 = mainActivity.getMoreItemsViewModel();
            String string5 = mainActivity.getString(R.string.bmi);
            e0_2.e(string5, "getString(R.string.bmi)");
            moreItemsViewModel5.filter = string5;
        } else if (e0_2.a(label, "TipCalculator")) {
            // Only this branch writes selectedKey and selectedId. Every other destination,
            // including the tip branch below, leaves both unchanged, so they can still hold the
            // saving values from an earlier visit.
            if (e0_2.a(bundle != null ? bundle.getString("saving") : null, "saving")) {
                MoreItemsViewModel moreItemsViewModel6 = mainActivity.getMoreItemsViewModel();
                Objects.requireNonNull(moreItemsViewModel6);
                moreItemsViewModel6.selectedKey = "SAVING_CALCULATOR";
                MoreItemsViewModel moreItemsViewModel7 = mainActivity.getMoreItemsViewModel();
                String string6 = mainActivity.getString(R.string.saving_calculator);
                e0_2.e(string6, "getString(R.string.saving_calculator)");
                moreItemsViewModel7.filter = string6;
                mainActivity.getMoreItemsViewModel().selectedId = R.string.saving_calculator;
            } else {
                // Without "saving" as the value, the tip label is used; selectedKey and selectedId
                // are not reset.
                MoreItemsViewModel moreItemsViewModel8 = mainActivity.getMoreItemsViewModel();
                String string7 = mainActivity.getString(R.string.tip_calculator);
                e0_2.e(string7, "getString(R.string.tip_calculator)");
                moreItemsViewModel8.filter = string7;
            }
        } else if (e0_2.a(label, "LoanCalculator")) {
            MoreItemsViewModel moreItemsViewModel9 = mainActivity.getMoreItemsViewModel();
            String string8 = mainActivity.getString(R.string.loan_calculator);
            e0_2.e(string8, "getString(R.string.loan_calculator)");
            moreItemsViewModel9.filter = string8;
        } else if (e0_2.a(label, "UnitConverters")) {
            MoreItemsViewModel moreItemsViewModel10 = mainActivity.getMoreItemsViewModel();
            String string9 = mainActivity.getString(R.string.unit_calculator);
            e0_2.e(string9, "getString(R.string.unit_calculator)");
            moreItemsViewModel10.filter = string9;
        } else if (e0_2.a(label, "BinaryConversion")) {
            MoreItemsViewModel moreItemsViewModel11 = mainActivity.getMoreItemsViewModel();
            String string10 = mainActivity.getString(R.string.hexa_decimal_converter);
            e0_2.e(string10, "getString(R.string.hexa_decimal_converter)");
            moreItemsViewModel11.filter = string10;
        } else if (e0_2.a(label, "CostCalculator")) {
            MoreItemsViewModel moreItemsViewModel12 = mainActivity.getMoreItemsViewModel();
            String string11 = mainActivity.getString(R.string.fuel_cost_calculator);
            e0_2.e(string11, "getString(R.string.fuel_cost_calculator)");
            moreItemsViewModel12.filter = string11;
        } else if (e0_2.a(label, "CoursesList")) {
            MoreItemsViewModel moreItemsViewModel13 = mainActivity.getMoreItemsViewModel();
            String string12 = mainActivity.getString(R.string.gpa_calculator);
            e0_2.e(string12, "getString(R.string.gpa_calculator)");
            moreItemsViewModel13.filter = string12;
        } else if (e0_2.a(label, "DiscountCalculator")) {
            MoreItemsViewModel moreItemsViewModel14 = mainActivity.getMoreItemsViewModel();
            String string13 = mainActivity.getString(R.string.discount_calculator);
            e0_2.e(string13, "getString(R.string.discount_calculator)");
            moreItemsViewModel14.filter = string13;
        } else if (e0_2.a(label, "DateAgeCalculator")) {
            MoreItemsViewModel moreItemsViewModel15 = mainActivity.getMoreItemsViewModel();
            String string14 = mainActivity.getString(R.string.date_and_calculator);
            e0_2.e(string14, "getString(R.string.date_and_calculator)");
            moreItemsViewModel15.filter = string14;
        } else if (e0_2.a(label, "AddCurrencyList")) {
            MoreItemsViewModel moreItemsViewModel16 = mainActivity.getMoreItemsViewModel();
            String string15 = mainActivity.getString(R.string.tools);
            e0_2.e(string15, "getString(R.string.tools)");
            moreItemsViewModel16.filter = string15;
        }
    }
}
