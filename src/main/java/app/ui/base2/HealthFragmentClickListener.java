/*
 * Handles clicks on the health screen, and kind picks the action. Kind 0 appends a decimal point
 * to the current input. Kind 1 computes a BMI from height and weight in the chosen units and
 * passes it with a category label to a BmiDialogLauncher. Kind 2 writes "0" into the weight,
 * height and age fields. Any other kind appends the pressed button's text as a key press. Input
 * edits strip grouping commas before appending and hand the result to the fragment's
 * setInputValue.
 */
package app.ui.base2;

import android.content.Context;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import display.CalculatorDisplayHelper;
import app.dialogs.AppUtils;
import app.dialogs.GradingSystem;
import calc.expr.CountryCodes;
import app.ui.binding.ResultCardBinding;
import app.util2.CommonUtils;
import app.util2.FloatParser;
import com.example.scientific.calculator.ui.fragments.HealthFragment;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import java.util.List;

import kotlin.text.StringsKt;

// Click listeners of the health screen: decimal key, BMI calculation, reset and digit keys.
public final class HealthFragmentClickListener implements View.OnClickListener {

    /**
     * Values above 3, and negative ones, fall to the default branch and act as a digit key.
     */
    public final int kind; // 0..3
    public final HealthFragment fragment;

    public HealthFragmentClickListener(HealthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Log.d("decimalPad", "onCreate: decimalPad");
                // With commas removed, an empty field is left unchanged, so this key never starts
                // a value with a bare point.
                String text = CountryCodes.stripCommas(fragment.getInputView().getText().toString());
                if (text.length() != 0) {
                    // With grouping on, the appended text is regrouped before display, INDIAN mode
                    // choosing Indian grouping; with OFF it is set ungrouped.
                    fragment.setInputValue(fragment.getViewModel().getNumberSeparator() != GradingSystem.OFF
                            ? CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.appendInput(text, ".", false),
                                    fragment.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2)
                            : CalculatorDisplayHelper.appendInput(text, ".", false));
                }
                break;
            }
            case 1: {
                fragment.getAppPreference().putString("app_open_first_health", "removeValue");
                String height = String.valueOf(fragment.getBinding().inputText.getText());
                String weight = String.valueOf(fragment.getBinding().inputTextWeight.getText());
                // Only the exact texts "0" and "." are rejected here; an empty field passes and is
                // then skipped by the length check below without any message, and texts such as
                // "00" reach the calculation.
                if (!height.equals("0") && !height.equals(".") && !weight.equals("0") && !weight.equals(".")) {
                    Context context = fragment.requireActivity();
                    String heightValue = String.valueOf(fragment.getBinding().inputText.getText());
                    String weightValue = String.valueOf(fragment.getBinding().inputTextWeight.getText());
                    String heightUnit = fragment.getBinding().heightSecondary.getText().toString();
                    String weightUnit = fragment.getBinding().weightSecondaryText.getText().toString();
                    String gender = fragment.getGender();
                    // Each classified result is delivered through onResult.invoke with the BMI and
                    // the matching label text.
                    BmiDialogLauncher onResult = new BmiDialogLauncher(fragment);
                    if (heightValue.length() > 0 && weightValue.length() > 0) {
                        // These two parses run for every unit pair, but only the centimeter and
                        // kilogram branch uses their values.
                        double heightNumber = Double.parseDouble(heightValue);
                        double weightNumber = Double.parseDouble(weightValue);
                        Double bmi = null;
                        // Units are matched against fixed label texts; a pair outside the four
                        // handled combinations leaves bmi null, so the click does nothing further.
                        if (heightUnit.equals("Centimeter") && weightUnit.equals("Kilogram")) {
                            bmi = AppUtils.calculateBmi(heightNumber, weightNumber);
                        } else if (heightUnit.equals("Feet") && weightUnit.equals("Pound")) {
                            // Height is entered as feet.inches
                            List parts = StringsKt.split(heightValue, new char[]{'.'}, false, 0);
                            Float heightCm = null;
                            try {
                                float feet = Float.parseFloat((String) parts.get(0));
                                float inches = parts.size() > 1 ? Float.parseFloat((String) parts.get(1)) : 0.0F;
                                // Digits after the point count as whole inches: "5.11" gives (5 ×
                                // 12 + 11) × 2.54 = 180.34 cm, and "5.5" means 5 ft 5 in, 165.1
                                // cm, not 5.5 feet.
                                heightCm = (feet * 12 + inches) * 2.54F;
                            } catch (Exception e) {
                                // height stays unset for malformed input
                            }
                            // Pounds are converted, turned into a string and parsed back; if that
                            // yields null, or the height failed to parse, bmi stays null.
                            Float weightKg = FloatParser.parseOrNull(String.valueOf(FloatParser.poundsToKilograms(weightValue)));
                            Log.d("Result___weight", String.valueOf(weightKg));
                            Log.d("Result____________", String.valueOf(heightCm));
                            if (weightKg != null && heightCm != null) {
                                bmi = AppUtils.calculateBmi(heightCm.floatValue(), weightKg.floatValue());
                            }
                        } else if (heightUnit.equals("Centimeter") && weightUnit.equals("Pound")) {
                            Float weightKg = FloatParser.parseOrNull(String.valueOf(FloatParser.poundsToKilograms(weightValue)));
                            if (weightKg != null) {
                                // Only the weight needs converting here; the height text is used
                                // as centimeters directly.
                                bmi = AppUtils.calculateBmi(Double.parseDouble(heightValue), weightKg.floatValue());
                            }
                        } else if (heightUnit.equals("Feet") && weightUnit.equals("Kilogram")) {
                            // Height is entered as feet.inches, as in the pound branch
                            List parts = StringsKt.split(heightValue, new char[]{'.'}, false, 0);
                            try {
                                float feet = Float.parseFloat((String) parts.get(0));
                                float inches = parts.size() > 1 ? Float.parseFloat((String) parts.get(1)) : 0.0F;
                                // Same feet.inches reading as the pound branch: "6.0" with 80 kg
                                // passes (72 + 0) × 2.54 = 182.88 cm and 80.
                                bmi = AppUtils.calculateBmi((feet * 12 + inches) * 2.54F, Double.parseDouble(weightValue));
                            } catch (Exception e) {
                                // bmi stays unset for malformed input
                            }
                        }
                        // Bands are below 18.5 under weight, 18.5 up to 25 healthy, 25 up to 30
                        // over weight, and 30 or more obesity, where 30–40 and 40+ share one
                        // label. So 24.9 is healthy and 25.0 is over weight. A NaN BMI fails every
                        // comparison and shows nothing.
                        if (bmi != null) {
                            double bmiValue = bmi.doubleValue();
                            // Both gender branches use identical bands; a gender text matching
                            // neither string shows no result.
                            if (gender.equals(context.getString(R.string.male))) {
                                if (bmiValue < 18.5) {
                                    String string = context.getString(R.string.under_weight);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 18.5 && bmiValue < 25.0) {
                                    String string = context.getString(R.string.healthy);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 25.0 && bmiValue < 30.0) {
                                    String string = context.getString(R.string.over_weight);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 30.0 && bmiValue < 40.0) {
                                    String string = context.getString(R.string.suffering_from_obesity);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 40.0) {
                                    String string = context.getString(R.string.suffering_from_obesity);
                                    onResult.invoke(bmi, string);
                                }
                            } else if (gender.equals(context.getString(R.string.female))) {
                                if (bmiValue < 18.5) {
                                    String string = context.getString(R.string.under_weight);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 18.5 && bmiValue < 25.0) {
                                    String string = context.getString(R.string.healthy);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 25.0 && bmiValue < 30.0) {
                                    String string = context.getString(R.string.over_weight);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 30.0 && bmiValue < 40.0) {
                                    String string = context.getString(R.string.suffering_from_obesity);
                                    onResult.invoke(bmi, string);
                                } else if (bmiValue >= 40.0) {
                                    String string = context.getString(R.string.suffering_from_obesity);
                                    onResult.invoke(bmi, string);
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when a field holds exactly "0" or ".".
                    FragmentActivity activity = fragment.requireActivity();
                    String message = fragment.getString(R.string.height_vlaue_msg);
                    AppUtils.showToast(activity, message);
                }
                break;
            }
            case 2: {
                // After a reset all three fields read "0", so a calculate press stops at the guard
                // until new values are typed.
                fragment.getBinding().inputTextWeight.setText("0");
                fragment.getBinding().inputText.setText("0");
                fragment.getBinding().inputAge.setText("0");
                break;
            }
            default: {
                // Feedback is enabled on the key first so performHapticFeedback is not skipped for
                // this view.
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                String pressed = ((Button) view).getText().toString();
                String current = CountryCodes.stripCommas(fragment.getInputView().getText().toString());
                // When the display holds the placeholder zero, the flag is cleared and the text
                // dropped, so pressing 7 on a fresh "0" builds from "" rather than from "0".
                if (fragment.isZeroInput()) {
                    fragment.setZeroInput(false);
                    current = "";
                }
                // The view model's ready flag is passed to appendInput and then cleared, so it
                // affects only the first key pressed after it is set.
                String updated = CalculatorDisplayHelper.appendInput(current, pressed, fragment.getViewModel().isReady());
                fragment.getViewModel().setReady(false);
                fragment.setInputValue(updated);
                break;
            }
        }
    }
}
