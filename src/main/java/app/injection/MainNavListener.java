/*
 * Keeps MainActivity's MoreItemsViewModel in step with navigation. On each destination change it
 * reads the destination label, looks up the localized title for that screen and stores it in the
 * view model's filter field. TaxCalculator and TipCalculator each serve two tools, chosen by the
 * "saving" string argument in the navigation bundle; only the saving-calculator case also records
 * a selection key and a resource id. A label that matches no branch leaves the view model
 * unchanged.
 */
package app.injection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.scientific.calculator.ui.activities.MainActivity;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import java.util.Objects;

import moreitems.MoreItemsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavListener implements NavController.OnDestinationChangedListener {
    /**
     * The activity whose getSelectedViewModel() every branch writes to; it is fixed for the life
     * of this listener.
     */
    public final MainActivity mainActivity;

    public MainNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(@NonNull NavController navController, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
        MainActivity mainActivity = this.mainActivity;
        // Kotlin null checks: a null activity, controller or destination throws here before any
        // state changes.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Labels are compared with null-safe equals against plain strings. A null label, or one
        // that is not exactly equal text, matches no branch, and the filter keeps its previous
        // value.
        CharSequence label = navDestination.getLabel();
        // This tools-list destination and AddCurrencyList, further down, both map to the same
        // R.string.tools title.
        if (Intrinsics.areEqual(label, "MoreToolFragment")) {
            MoreItemsViewModel moreItemsViewModel = mainActivity.getSelectedViewModel();
            // filter receives the text resolved from the activity's resources, not the resource
            // id.
            String string = mainActivity.getString(R.string.tools);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tools)");
            moreItemsViewModel.filter = string;
        } else if (Intrinsics.areEqual(label, "TaxCalculator")) {
            // Reading "saving" from a null bundle yields null, which is not "percentage", so a
            // missing bundle falls through to the tax calculator title.
            if (Intrinsics.areEqual(bundle != null ? bundle.getString("saving") : null, "percentage")) {
                MoreItemsViewModel moreItemsViewModel2 = mainActivity.getSelectedViewModel();
                String string2 = mainActivity.getString(R.string.percentage_claculator);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.percentage_claculator)");
                moreItemsViewModel2.filter = string2;
            } else {
                MoreItemsViewModel moreItemsViewModel3 = mainActivity.getSelectedViewModel();
                String string3 = mainActivity.getString(R.string.tax_calculator);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tax_calculator)");
                moreItemsViewModel3.filter = string3;
            }
        } else if (Intrinsics.areEqual(label, "SalaryCalculator")) {
            MoreItemsViewModel moreItemsViewModel4 = mainActivity.getSelectedViewModel();
            String string4 = mainActivity.getString(R.string.salary_claculator);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.salary_claculator)");
            moreItemsViewModel4.filter = string4;
        } else if (Intrinsics.areEqual(label, "HealthActivity")) {
            MoreItemsViewModel moreItemsViewModel5 = mainActivity.getSelectedViewModel();
            String string5 = mainActivity.getString(R.string.bmi);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.bmi)");
            moreItemsViewModel5.filter = string5;
        } else if (Intrinsics.areEqual(label, "TipCalculator")) {
            // Example: saving = "saving" takes this branch and sets three fields; "percentage",
            // any other value or no bundle shows only the tip calculator title.
            if (Intrinsics.areEqual(bundle != null ? bundle.getString("saving") : null, "saving")) {
                MoreItemsViewModel moreItemsViewModel6 = mainActivity.getSelectedViewModel();
                // Throws if the view model is null, before its key is written.
                Objects.requireNonNull(moreItemsViewModel6);
                // Only this branch writes selectedKey and selectedId; every other branch leaves
                // them as they were.
                moreItemsViewModel6.selectedKey = "SAVING_CALCULATOR";
                MoreItemsViewModel moreItemsViewModel7 = mainActivity.getSelectedViewModel();
                String string6 = mainActivity.getString(R.string.saving_calculator);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.saving_calculator)");
                moreItemsViewModel7.filter = string6;
                // selectedId holds the resource id itself, while filter holds the resolved text
                // for the same resource.
                mainActivity.getSelectedViewModel().selectedId = R.string.saving_calculator;
            } else {
                MoreItemsViewModel moreItemsViewModel8 = mainActivity.getSelectedViewModel();
                String string7 = mainActivity.getString(R.string.tip_calculator);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.tip_calculator)");
                moreItemsViewModel8.filter = string7;
            }
        } else if (Intrinsics.areEqual(label, "LoanCalculator")) {
            MoreItemsViewModel moreItemsViewModel9 = mainActivity.getSelectedViewModel();
            String string8 = mainActivity.getString(R.string.loan_calculator);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.loan_calculator)");
            moreItemsViewModel9.filter = string8;
        } else if (Intrinsics.areEqual(label, "UnitConverters")) {
            MoreItemsViewModel moreItemsViewModel10 = mainActivity.getSelectedViewModel();
            String string9 = mainActivity.getString(R.string.unit_calculator);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.unit_calculator)");
            moreItemsViewModel10.filter = string9;
        } else if (Intrinsics.areEqual(label, "BinaryConversion")) {
            MoreItemsViewModel moreItemsViewModel11 = mainActivity.getSelectedViewModel();
            String string10 = mainActivity.getString(R.string.hexa_decimal_converter);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.hexa_decimal_converter)");
            moreItemsViewModel11.filter = string10;
        } else if (Intrinsics.areEqual(label, "CostCalculator")) {
            MoreItemsViewModel moreItemsViewModel12 = mainActivity.getSelectedViewModel();
            String string11 = mainActivity.getString(R.string.fuel_cost_calculator);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.fuel_cost_calculator)");
            moreItemsViewModel12.filter = string11;
        } else if (Intrinsics.areEqual(label, "CoursesList")) {
            MoreItemsViewModel moreItemsViewModel13 = mainActivity.getSelectedViewModel();
            String string12 = mainActivity.getString(R.string.gpa_calculator);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.gpa_calculator)");
            moreItemsViewModel13.filter = string12;
        } else if (Intrinsics.areEqual(label, "DiscountCalculator")) {
            MoreItemsViewModel moreItemsViewModel14 = mainActivity.getSelectedViewModel();
            String string13 = mainActivity.getString(R.string.discount_calculator);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.discount_calculator)");
            moreItemsViewModel14.filter = string13;
        } else if (Intrinsics.areEqual(label, "DateAgeCalculator")) {
            MoreItemsViewModel moreItemsViewModel15 = mainActivity.getSelectedViewModel();
            String string14 = mainActivity.getString(R.string.date_and_calculator);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.date_and_calculator)");
            moreItemsViewModel15.filter = string14;
        } else if (Intrinsics.areEqual(label, "AddCurrencyList")) {
            // Same title as MoreToolFragment. Any label not matched by this point causes no change
            // at all.
            MoreItemsViewModel moreItemsViewModel16 = mainActivity.getSelectedViewModel();
            String string15 = mainActivity.getString(R.string.tools);
            Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.tools)");
            moreItemsViewModel16.filter = string15;
        }
    }
}
