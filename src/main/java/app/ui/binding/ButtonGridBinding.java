package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Twenty-one MaterialButton fields and a ConstraintLayout root that getRoot returns. Unlike
 * KeypadBinding2, no other view type sits between the buttons.
 */
public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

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

    @NonNull
    public final MaterialButton buttonTwenty;

    @NonNull
    public final MaterialButton buttonTwentyOne;

    /**
     * Every parameter after root has the same type, so the compiler cannot catch a reordered call.
     * Pass buttonOne through buttonTwentyOne in field order, or the fields point at the wrong
     * buttons.
     */
    public ButtonGridBinding(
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
        @NonNull MaterialButton buttonTwenty,
        @NonNull MaterialButton buttonTwentyOne
    ) {
        // No null checks run. @NonNull only informs tooling and compile-time analysis.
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
        this.buttonTwenty = buttonTwenty;
        this.buttonTwentyOne = buttonTwentyOne;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
