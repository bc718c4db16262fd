/*
 * Routes taps on the cost calculator screen by caseId. Ids 0 and 1 open
 * AppUtils.showSelectionDialog for distance and fuel efficiency, each putting its real callback in
 * one slot and a no-op singleton in the other. Ids 2 to 6 and the default select one of three
 * inputs: they set the calculator's selectedInputIndex, set inputAllowed, and recolor all three
 * fields so the chosen one gets the primary color and the other two the plain text color. Ids come
 * in pairs with identical bodies (2 and 3, 4 and 5, 6 and default), so two ids reach each input.
 */
package app.ui.base2;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.dialogs.AppUtils;
import app.ui.binding.CostCalculatorBinding;
import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.example.scientific.calculator.ui.fragments.CostCalculator;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class CostCalculatorClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, this picks the switch branch. Any value above 6 or below 0 runs the
     * default branch, which selects the tip percentage.
     */
    public final int caseId;
    /**
     * Shared by every branch; the binding supplies the three fields that the selection cases
     * recolor.
     */
    public final CostCalculator costCalculator;
    public final CostCalculatorBinding binding;

    @Override
    public final void onClick(View view) {
        // A new id with no case of its own falls to default and selects the tip percentage, so a
        // case for it must be added above default.
        switch (caseId) {
            case 0: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so every branch depends on the calculator being attached at tap time.
                FragmentActivity act = calculator.requireActivity();
                CostInputHandler listener = new CostInputHandler(binding, calculator);
                // The singleton named doNothing fills the callback slot that this case does not
                // handle.
                IgnoreStringLambdaOne doNothing = IgnoreStringLambdaOne.INSTANCE;
                // The real handler takes the fifth argument and the no-op the sixth, with true as
                // the flag; case 1 reverses both the slots and the flag for its "FuelEfficiency"
                // title.
                AppUtils.showSelectionDialog(act, "Distance", true, calculator.getViewModel(), listener, doNothing, null);
                return;
            }
            case 1: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;
                FragmentActivity act = calculator.requireActivity();
                CostResultCallback listener = new CostResultCallback(binding, calculator);
                IgnoreStringLambdaTwo doNothing = IgnoreStringLambdaTwo.INSTANCE;
                // This mirrors case 0: the no-op takes the fifth slot and CostResultCallback the
                // sixth, with false as the flag.
                AppUtils.showSelectionDialog(act, "FuelEfficiency", false, calculator.getViewModel(), doNothing, listener, null);
                return;
            }
            case 2: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                // Index 0 pairs with inputAmount, 1 with persons and 2 with tipPercentage. Each
                // selection case must color the field that matches its index, or the highlight and
                // the stored index drift apart.
                calculator.selectedInputIndex = 0;

                // 1. Amount
                CalculatorEditText inputAmountOne = binding.inputAmount;
                FragmentActivity activity8 = calculator.requireActivity();
                // Each field looks up the activity theme anew through requireActivity before its
                // color is set.
                Resources.Theme res = activity8.getTheme();
                // Select state active
                AppUtils.setTextColorRes(inputAmountOne, R.color.md_theme_light_primary, res);

                // 2. Split Persons
                CalculatorEditText persons = binding.persons;
                FragmentActivity activity9 = calculator.requireActivity();
                Resources.Theme res2 = activity9.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(persons, R.color.textPrimary, res2);

                // 3. Tip Percentage
                CalculatorEditText percentage = binding.tipPercentage;
                FragmentActivity act = calculator.requireActivity();
                Resources.Theme res3 = act.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(percentage, R.color.textPrimary, res3);

                // Every selection case sets inputAllowed to true and none sets it false, so once a
                // field is chosen, input stays enabled unless the calculator clears it.
                calculator.inputAllowed = true;
                return;
            }
            // This has the same body as case 2, giving a second id that selects the amount field.
            case 3: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                calculator.selectedInputIndex = 0;

                // 1. Amount
                CalculatorEditText inputAmount = binding.inputAmount;
                FragmentActivity activity = calculator.requireActivity();
                Resources.Theme res1 = activity.getTheme();
                // Select state active
                AppUtils.setTextColorRes(inputAmount, R.color.md_theme_light_primary, res1);

                // 2. Split Persons
                CalculatorEditText personss = binding.persons;
                FragmentActivity activity2 = calculator.requireActivity();
                Resources.Theme res4 = activity2.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(personss, R.color.textPrimary, res4);

                // 3. Tip Percentage
                CalculatorEditText percentages = binding.tipPercentage;
                FragmentActivity activity3 = calculator.requireActivity();
                Resources.Theme theme3 = activity3.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(percentages, R.color.textPrimary, theme3);

                calculator.inputAllowed = true;
                return;
            }
            // Selects persons: index 1, persons in the primary color, and amount and tip
            // percentage in the plain color.
            case 4: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                calculator.inputAllowed = true;
                calculator.selectedInputIndex = 1;
                // 1. Amount
                CalculatorEditText inputAmounts = binding.inputAmount;
                FragmentActivity activities = calculator.requireActivity();
                Resources.Theme res5 = activities.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(inputAmounts, R.color.textPrimary, res5);
                // 2. Split Persons
                CalculatorEditText persona = binding.persons;
                FragmentActivity actives = calculator.requireActivity();
                Resources.Theme res6 = actives.getTheme();
                // Select state active
                AppUtils.setTextColorRes(persona, R.color.md_theme_light_primary, res6);
                // 3. Tip Percentage
                CalculatorEditText Percentages = binding.tipPercentage;
                FragmentActivity ActiveA = calculator.requireActivity();
                Resources.Theme IIA = ActiveA.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(Percentages, R.color.textPrimary, IIA);
                return;
            }
            // Identical to case 4.
            case 5: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                calculator.inputAllowed = true;
                calculator.selectedInputIndex = 1;
                // 1. Amount
                CalculatorEditText inputAmounts2 = binding.inputAmount;
                FragmentActivity activ = calculator.requireActivity();
                Resources.Theme res7 = activ.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(inputAmounts2, R.color.textPrimary, res7);
                // 2. Split Persons
                CalculatorEditText persona2 = binding.persons;
                FragmentActivity actives2 = calculator.requireActivity();
                Resources.Theme res8 = actives2.getTheme();
                // Select state active
                AppUtils.setTextColorRes(persona2, R.color.md_theme_light_primary, res8);
                // 3. Tip Percentage
                CalculatorEditText Percentage = binding.tipPercentage;
                FragmentActivity ActiveAA = calculator.requireActivity();
                Resources.Theme IIAA = ActiveAA.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(Percentage, R.color.textPrimary, IIAA);
                return;
            }
            // Selects the tip percentage with index 2; the default branch repeats this exactly.
            case 6: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                calculator.inputAllowed = true;
                calculator.selectedInputIndex = 2;
                // 1. Amount
                CalculatorEditText inputAmounts3 = binding.inputAmount;
                FragmentActivity activitS = calculator.requireActivity();
                Resources.Theme res9 = activitS.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(inputAmounts3, R.color.textPrimary, res9);
                // 2. Split Persons
                CalculatorEditText persona3 = binding.persons;
                FragmentActivity actives3 = calculator.requireActivity();
                Resources.Theme res10 = actives3.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(persona3, R.color.textPrimary, res10);
                // 3. Tip Percentage
                CalculatorEditText Percentagee = binding.tipPercentage;
                FragmentActivity ActiveAAA = calculator.requireActivity();
                Resources.Theme IIAAA = ActiveAAA.getTheme();
                // Select state active
                AppUtils.setTextColorRes(Percentagee, R.color.md_theme_light_primary, IIAAA);
                return;
            }
            // Every id not listed above, negative ones included, lands here and selects the tip
            // percentage field.
            default: {
                CostCalculator calculator = costCalculator;
                CostCalculatorBinding binding = this.binding;

                calculator.inputAllowed = true;
                calculator.selectedInputIndex = 2;
                // 1. Amount
                CalculatorEditText inputAmounts4 = binding.inputAmount;
                FragmentActivity activitSS = calculator.requireActivity();
                Resources.Theme res11 = activitSS.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(inputAmounts4, R.color.textPrimary, res11);
                // 2. Split Persons
                CalculatorEditText persona4 = binding.persons;
                FragmentActivity actives4 = calculator.requireActivity();
                Resources.Theme res12 = actives4.getTheme();
                // Unselect state
                AppUtils.setTextColorRes(persona4, R.color.textPrimary, res12);
                // 3. Tip Percentage
                CalculatorEditText Percentageee = binding.tipPercentage;
                FragmentActivity ActiveAAAA = calculator.requireActivity();
                Resources.Theme IIAAAA = ActiveAAAA.getTheme();
                // Select state active
                AppUtils.setTextColorRes(Percentageee, R.color.md_theme_light_primary, IIAAAA);
                return;
            }
        }
    }

    /**
     * The argument order is calculator, binding, then id, and the final fields keep them unchanged
     * for the listener's whole life.
     */
    public CostCalculatorClickListener2(CostCalculator calculator, CostCalculatorBinding binding, int i) {
        this.caseId = i;
        this.costCalculator = calculator;
        this.binding = binding;
    }
}
