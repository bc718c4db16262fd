/*
 * Handles taps on the health screen's result card, with one listener instance per control, chosen
 * by an action code. Codes 0 and 1 open the unit selection dialog for length or weight. Codes 2
 * and 3 mark male or female by recoloring the two card strokes and storing the gender string.
 * Codes 4 and 5, and any other code, choose which input field receives typing. All colors are read
 * through the fragment's resources and the activity theme, so the fragment must be attached when a
 * click arrives.
 */
package app.ui.base2;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.scientific.calculator.ui.fragments.HealthFragment;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import app.dialogs.AppUtils;
import app.ui.binding.ResultCardBinding;

public final class HealthClickListener implements View.OnClickListener {
    /**
     * Values above 5 behave like the default branch, which selects the age field.
     */
    public final int action;

    public final HealthFragment fragment;
    public final ResultCardBinding binding;

    public HealthClickListener(
            HealthFragment fragment,
            ResultCardBinding binding,
            int action
    ) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Sets the same fields as the other constructor with binding and fragment swapped, so callers
     * may pass them in either order. The action code means the same in both.
     */
    public HealthClickListener(
            ResultCardBinding binding,
            HealthFragment fragment,
            int action
    ) {
        this.action = action;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                FragmentActivity activity = fragment.requireActivity();

                // The flag true and the HeightLabelUpdater in the first callback slot set this
                // length dialog apart from the weight dialog below, which passes false and puts
                // its updater in the second slot. The unused slot gets a callback that ignores its
                // string.
                AppUtils.showSelectionDialog(
                        activity,
                        "Length",
                        true,
                        fragment.getViewModel(),
                        new HeightLabelUpdater(binding),
                        IgnoreStringLambdaOne.INSTANCE,
                        null
                );

                break;
            }

            case 1: {
                FragmentActivity activity = fragment.requireActivity();

                // Mirror of case 0: false selects the other mode, and the card's weight label is
                // updated through the second callback.
                AppUtils.showSelectionDialog(
                        activity,
                        "Weight",
                        false,
                        fragment.getViewModel(),
                        IgnoreStringLambdaTwo.INSTANCE,
                        new WeightLabelUpdater(binding),
                        null
                );

                break;
            }

            case 2: {
                // The chosen card gets the primary stroke color and the other is reset to
                // setting_text_color, so after each tap exactly one gender card is highlighted.
                binding.male.setStrokeColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.md_theme_light_primary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.female.setStrokeColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.setting_text_color,
                                fragment.requireActivity().getTheme()
                        )
                );

                // Stores the localized male string, not a code, as the selected gender.
                fragment.setGender(fragment.getString(R.string.male));

                break;
            }

            case 3: {
                binding.female.setStrokeColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.md_theme_light_primary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.male.setStrokeColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.setting_text_color,
                                fragment.requireActivity().getTheme()
                        )
                );

                // Same pattern as case 2, with the roles of the two cards reversed.
                fragment.setGender(fragment.getString(R.string.female));

                break;
            }

            case 4: {
                // Highlight the chosen option and reset the others.
                fragment.setZeroInput(true);
                // Index 1 means the weight field. The branches use 0 for inputText and 2 for
                // inputAge, matching the field each one colors with the primary color.
                fragment.setSelectedInput(1);

                binding.inputTextWeight.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.md_theme_light_primary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputText.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputAge.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                break;
            }

            case 5: {
                // setZeroInput(true) is called in all three field-selection branches before the
                // index changes.
                fragment.setZeroInput(true);
                // Selecting index 0 highlights inputText and resets the weight and age fields to
                // textPrimary.
                fragment.setSelectedInput(0);

                binding.inputTextWeight.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputAge.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputText.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.md_theme_light_primary,
                                fragment.requireActivity().getTheme()
                        )
                );

                break;
            }

            default: {
                // Reached for code 6, for any higher code and for any negative code. It selects
                // index 2, the age field.
                fragment.setZeroInput(true);
                fragment.setSelectedInput(2);

                binding.inputTextWeight.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputText.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.textPrimary,
                                fragment.requireActivity().getTheme()
                        )
                );

                binding.inputAge.setTextColor(
                        ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.md_theme_light_primary,
                                fragment.requireActivity().getTheme()
                        )
                );

                break;
            }
        }
    }
}
