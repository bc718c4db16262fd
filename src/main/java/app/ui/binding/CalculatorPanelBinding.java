package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout root, not displayCard. All twenty fields are public final
 * and set once in the constructor.
 */
public final class CalculatorPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView displayCard;

    @NonNull
    public final TextView expression;

    @NonNull
    public final TextView result;

    @NonNull
    public final TextView history;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final CalculatorEditText firstInput;

    @NonNull
    public final CalculatorEditText secondInput;

    @NonNull
    public final CalculatorEditText thirdInput;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialCardView cardThree;

    @NonNull
    public final MaterialCardView cardFour;

    @NonNull
    public final MaterialCardView cardFive;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final MaterialCardView cardSix;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout row3;

    /**
     * Many parameters share a type: seven MaterialCardView, six TextView, three CalculatorEditText
     * and three LinearLayout. A swapped pair therefore compiles and binds the wrong view, so keep
     * arguments in declared order.
     */
    public CalculatorPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialCardView displayCard,
        @NonNull TextView expression,
        @NonNull TextView result,
        @NonNull TextView history,
        @NonNull LinearLayout row1,
        @NonNull CalculatorEditText firstInput,
        @NonNull CalculatorEditText secondInput,
        @NonNull CalculatorEditText thirdInput,
        @NonNull TextView label,
        @NonNull MaterialCardView cardOne,
        @NonNull MaterialCardView cardTwo,
        @NonNull MaterialCardView cardThree,
        @NonNull MaterialCardView cardFour,
        @NonNull MaterialCardView cardFive,
        @NonNull LinearLayout row2,
        @NonNull MaterialCardView cardSix,
        @NonNull TextView caption,
        @NonNull TextView subtitle,
        @NonNull LinearLayout row3
    ) {
        // No null check runs here. @NonNull is only a compile-time annotation.
        this.root = root;
        this.displayCard = displayCard;
        this.expression = expression;
        this.result = result;
        this.history = history;
        this.row1 = row1;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.label = label;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.row2 = row2;
        this.cardSix = cardSix;
        this.caption = caption;
        this.subtitle = subtitle;
        this.row3 = row3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
