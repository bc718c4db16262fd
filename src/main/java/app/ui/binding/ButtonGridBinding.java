/*
 * Holds a ConstraintLayout root and twenty-one MaterialButton fields, all set once by the
 * constructor and exposed as public final references. Unlike the bind-based classes alongside it,
 * this class has no lookup method, so a caller must find every button and pass them in. getRoot
 * returns the root given to the constructor, and nothing here checks that the buttons actually sit
 * inside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonGridBinding implements ViewBinding {
    /**
     * The view handed back by getRoot; declared as ConstraintLayout, so callers can use its
     * constraint APIs without casting.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton a;

    @NonNull
    public final MaterialButton allClear;

    @NonNull
    public final MaterialButton b;

    @NonNull
    public final MaterialButton c;

    @NonNull
    public final MaterialButton clear;

    @NonNull
    public final MaterialButton d;

    @NonNull
    public final MaterialButton decimal;

    @NonNull
    public final MaterialButton e;

    @NonNull
    public final MaterialButton eight;

    @NonNull
    public final MaterialButton equal;

    @NonNull
    public final MaterialButton f;

    @NonNull
    public final MaterialButton five;

    @NonNull
    public final MaterialButton four;

    @NonNull
    public final MaterialButton nine;

    @NonNull
    public final MaterialButton one;

    @NonNull
    public final MaterialButton seven;

    @NonNull
    public final MaterialButton six;

    @NonNull
    public final MaterialButton three;

    @NonNull
    public final MaterialButton two;

    @NonNull
    public final MaterialButton zero;

    /**
     * zero2 is a separate field from zero; each refers to whichever button the caller passed in
     * that position.
     */
    @NonNull
    public final MaterialButton zero2;

    /**
     * Every parameter after root has the same type, so the compiler cannot catch a reordered call.
     * Pass a through zero2 in field order, or the fields point at the wrong
     * buttons.
     */
    public ButtonGridBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton a,
        @NonNull MaterialButton allClear,
        @NonNull MaterialButton b,
        @NonNull MaterialButton c,
        @NonNull MaterialButton clear,
        @NonNull MaterialButton d,
        @NonNull MaterialButton decimal,
        @NonNull MaterialButton e,
        @NonNull MaterialButton eight,
        @NonNull MaterialButton equal,
        @NonNull MaterialButton f,
        @NonNull MaterialButton five,
        @NonNull MaterialButton four,
        @NonNull MaterialButton nine,
        @NonNull MaterialButton one,
        @NonNull MaterialButton seven,
        @NonNull MaterialButton six,
        @NonNull MaterialButton three,
        @NonNull MaterialButton two,
        @NonNull MaterialButton zero,
        @NonNull MaterialButton zero2
    ) {
        // The @NonNull marks are checked by lint, not at run time, so a null passed here is stored
        // as is and only fails later when the field is used.
        this.root = root;
        this.a = a;
        this.allClear = allClear;
        this.b = b;
        this.c = c;
        this.clear = clear;
        this.d = d;
        this.decimal = decimal;
        this.e = e;
        this.eight = eight;
        this.equal = equal;
        this.f = f;
        this.five = five;
        this.four = four;
        this.nine = nine;
        this.one = one;
        this.seven = seven;
        this.six = six;
        this.three = three;
        this.two = two;
        this.zero = zero;
        this.zero2 = zero2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, never one of the buttons.
        return root;
    }
}
