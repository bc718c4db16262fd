/*
 * On gaining focus, this either clears the search input (kind 0, target a SearchScreenBinding) or
 * expands a bottom sheet (any other kind, target a BottomSheetBehavior); losing focus does
 * nothing. The target is held as Object and cast per kind, so a mismatched pair throws
 * ClassCastException on the first focus gain or loss.
 */
package app.ui.base2;

import android.view.View;

import app.ui.binding.SearchScreenBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Focus listener shared by the currency converter search field and bottom sheets.
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                SearchScreenBinding binding = (SearchScreenBinding) target;
                if (hasFocus) {
                    binding.inputEt.setText("");
                }
                break;
            }
            default: {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) target;
                if (hasFocus) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }
        }
    }
}
