/*
 * Binds a keypad layout of twenty-five MaterialButtons plus an inner ConstraintLayout panel and an
 * ImageView icon. bind fetches each view with KeypadBinding.find, passing ids that match the field
 * names, and feeds the results straight into the constructor in parameter order; there is no
 * labeled block or local id as in the other bind methods. The constructor only stores references,
 * and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class KeypadBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * buttonOne through buttonNine come first, each bound to the id of the same name in bind.
     */
    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final MaterialButton buttonFour;

    @NonNull
    public final MaterialButton buttonFive;

    @NonNull
    public final MaterialButton buttonSix;

    @NonNull
    public final MaterialButton buttonSeven;

    @NonNull
    public final MaterialButton buttonEight;

    @NonNull
    public final MaterialButton buttonNine;

    /**
     * panel sits between buttonNine and buttonTen in the field list, the constructor and bind, so
     * any new parameter must keep this placement in all three.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final MaterialButton buttonTen;

    @NonNull
    public final MaterialButton buttonEleven;

    @NonNull
    public final MaterialButton buttonTwelve;

    @NonNull
    public final MaterialButton buttonThirteen;

    @NonNull
    public final MaterialButton buttonFourteen;

    @NonNull
    public final MaterialButton buttonFifteen;

    @NonNull
    public final MaterialButton buttonSixteen;

    @NonNull
    public final MaterialButton buttonSeventeen;

    @NonNull
    public final MaterialButton buttonEighteen;

    @NonNull
    public final MaterialButton buttonNineteen;

    /**
     * icon comes after buttonNineteen in field, parameter and bind order; it is the only ImageView
     * here.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Numbering resumes at buttonTwenty after icon, so names do not match positions: buttonTwenty
     * is the twenty-third constructor argument.
     */
    @NonNull
    public final MaterialButton buttonTwenty;

    @NonNull
    public final MaterialButton buttonTwentyOne;

    @NonNull
    public final MaterialButton buttonTwentyTwo;

    @NonNull
    public final MaterialButton buttonTwentyThree;

    @NonNull
    public final MaterialButton buttonTwentyFour;

    @NonNull
    public final MaterialButton buttonTwentyFive;

    /**
     * Twenty-five parameters share the MaterialButton type and only panel and icon differ, so
     * mixing up two buttons compiles without error and wires keys to the wrong fields.
     */
    public KeypadBinding2(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton buttonOne,
        @NonNull MaterialButton buttonTwo,
        @NonNull MaterialButton buttonThree,
        @NonNull MaterialButton buttonFour,
        @NonNull MaterialButton buttonFive,
        @NonNull MaterialButton buttonSix,
        @NonNull MaterialButton buttonSeven,
        @NonNull MaterialButton buttonEight,
        @NonNull MaterialButton buttonNine,
        @NonNull ConstraintLayout panel,
        @NonNull MaterialButton buttonTen,
        @NonNull MaterialButton buttonEleven,
        @NonNull MaterialButton buttonTwelve,
        @NonNull MaterialButton buttonThirteen,
        @NonNull MaterialButton buttonFourteen,
        @NonNull MaterialButton buttonFifteen,
        @NonNull MaterialButton buttonSixteen,
        @NonNull MaterialButton buttonSeventeen,
        @NonNull MaterialButton buttonEighteen,
        @NonNull MaterialButton buttonNineteen,
        @NonNull ImageView icon,
        @NonNull MaterialButton buttonTwenty,
        @NonNull MaterialButton buttonTwentyOne,
        @NonNull MaterialButton buttonTwentyTwo,
        @NonNull MaterialButton buttonTwentyThree,
        @NonNull MaterialButton buttonTwentyFour,
        @NonNull MaterialButton buttonTwentyFive
    ) {
        // Plain reference stores with no checks; nulls are not rejected here despite the
        // annotations.
        this.root = root;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.panel = panel;
        this.buttonTen = buttonTen;
        this.buttonEleven = buttonEleven;
        this.buttonTwelve = buttonTwelve;
        this.buttonThirteen = buttonThirteen;
        this.buttonFourteen = buttonFourteen;
        this.buttonFifteen = buttonFifteen;
        this.buttonSixteen = buttonSixteen;
        this.buttonSeventeen = buttonSeventeen;
        this.buttonEighteen = buttonEighteen;
        this.buttonNineteen = buttonNineteen;
        this.icon = icon;
        this.buttonTwenty = buttonTwenty;
        this.buttonTwentyOne = buttonTwentyOne;
        this.buttonTwentyTwo = buttonTwentyTwo;
        this.buttonTwentyThree = buttonTwentyThree;
        this.buttonTwentyFour = buttonTwentyFour;
        this.buttonTwentyFive = buttonTwentyFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root, not panel, though both are ConstraintLayout.
        return root;
    }

    /** Binds the basic pad (basic_pad); a missing key is reported by its id. */
    @NonNull
    public static KeypadBinding2 bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast runs before any lookup and the
        // lookups run in parameter order; the first one that throws stops the rest. The same find
        // call feeds MaterialButton, ConstraintLayout and ImageView parameters, so each id must
        // sit in the same position as its field, e.g. R.id.panel as the eleventh argument.
        return new KeypadBinding2((ConstraintLayout) rootView,
            KeypadBinding.find(rootView, R.id.buttonOne),
            KeypadBinding.find(rootView, R.id.buttonTwo),
            KeypadBinding.find(rootView, R.id.buttonThree),
            KeypadBinding.find(rootView, R.id.buttonFour),
            KeypadBinding.find(rootView, R.id.buttonFive),
            KeypadBinding.find(rootView, R.id.buttonSix),
            KeypadBinding.find(rootView, R.id.buttonSeven),
            KeypadBinding.find(rootView, R.id.buttonEight),
            KeypadBinding.find(rootView, R.id.buttonNine),
            KeypadBinding.find(rootView, R.id.panel),
            KeypadBinding.find(rootView, R.id.buttonTen),
            KeypadBinding.find(rootView, R.id.buttonEleven),
            KeypadBinding.find(rootView, R.id.buttonTwelve),
            KeypadBinding.find(rootView, R.id.buttonThirteen),
            KeypadBinding.find(rootView, R.id.buttonFourteen),
            KeypadBinding.find(rootView, R.id.buttonFifteen),
            KeypadBinding.find(rootView, R.id.buttonSixteen),
            KeypadBinding.find(rootView, R.id.buttonSeventeen),
            KeypadBinding.find(rootView, R.id.buttonEighteen),
            KeypadBinding.find(rootView, R.id.buttonNineteen),
            KeypadBinding.find(rootView, R.id.icon),
            KeypadBinding.find(rootView, R.id.buttonTwenty),
            KeypadBinding.find(rootView, R.id.buttonTwentyOne),
            KeypadBinding.find(rootView, R.id.buttonTwentyTwo),
            KeypadBinding.find(rootView, R.id.buttonTwentyThree),
            KeypadBinding.find(rootView, R.id.buttonTwentyFour),
            KeypadBinding.find(rootView, R.id.buttonTwentyFive));
    }
}
