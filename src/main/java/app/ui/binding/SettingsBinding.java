/*
 * Binds a scrolling menu layout: a logo, a title, seven rows, an arrow icon, a switch and a
 * language label under a ScrollView root. bind casts the root and fetches each child through
 * KeypadBinding.find, passing the results in constructor order, and getRoot hands back the
 * ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    /**
     * rowFour and rowSeven are RelativeLayout while the other rows are ConstraintLayout, so the
     * layout must keep those two row types.
     */
    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final RelativeLayout rowSeven;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final SwitchCompat toggle;

    /** The chosen language's own name, shown in the language row. */
    @NonNull
    public final TextView languageName;

    public SettingsBinding(
        @NonNull ScrollView scroll,
        @NonNull ImageView logo,
        @NonNull ConstraintLayout container,
        @NonNull TextView title,
        @NonNull ConstraintLayout rowOne,
        @NonNull ConstraintLayout rowTwo,
        @NonNull ConstraintLayout rowThree,
        @NonNull RelativeLayout rowFour,
        @NonNull ConstraintLayout rowFive,
        @NonNull ConstraintLayout rowSix,
        @NonNull RelativeLayout rowSeven,
        @NonNull ImageView arrow,
        @NonNull SwitchCompat toggle,
        @NonNull TextView languageName
    ) {
        this.scroll = scroll;
        this.logo = logo;
        this.container = container;
        this.title = title;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.arrow = arrow;
        this.toggle = toggle;
        this.languageName = languageName;
    }

    /** Binds the drawer's menu (drawer_menu); a missing view is reported by its id. */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Two ids differ from their fields: logo uses R.id.drawerLogo and title uses
        // R.id.drawerTitle; the rest match. Arguments run left to right, so the ScrollView cast
        // comes before every lookup and the lookups follow parameter order. The thirteen find
        // results must line up with the parameters, e.g. R.id.rowFour in eighth position for a
        // RelativeLayout.
        return new SettingsBinding((ScrollView) rootView, KeypadBinding.find(rootView, R.id.drawerLogo),
            KeypadBinding.find(rootView, R.id.container), KeypadBinding.find(rootView, R.id.drawerTitle),
            KeypadBinding.find(rootView, R.id.rowOne), KeypadBinding.find(rootView, R.id.rowTwo),
            KeypadBinding.find(rootView, R.id.rowThree), KeypadBinding.find(rootView, R.id.rowFour),
            KeypadBinding.find(rootView, R.id.rowFive), KeypadBinding.find(rootView, R.id.rowSix),
            KeypadBinding.find(rootView, R.id.rowSeven), KeypadBinding.find(rootView, R.id.arrow),
            KeypadBinding.find(rootView, R.id.toggle), KeypadBinding.find(rootView, R.id.languageName));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns scroll, the same view passed to bind, not the inner container.
        return scroll;
    }
}
