/*
 * Hides the soft keyboard when a text field reports the IME done action or a key-down of Enter. It
 * returns true only in that case, so other editor actions keep their default handling. Both
 * branches of kind do identical work and differ only in how the fragment is typed before
 * requireActivity is called.
 */
package app.ui.base2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.AppUtils;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew;

// Hides the keyboard when the "done" or enter key is pressed in an input field.
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Kind 0 requires a CurrencyConverterNew fragment, or the cast throws; any other kind takes any
     * fragment (MoreToolFragment).
     */
    public final int kind;
    public final BaseFragment fragment;

    public EditorActionHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        switch (kind) {
            case 0: {
                Fragment target = (CurrencyConverterNew) fragment;
                // Because && binds tighter than ||, the key test applies only when keyEvent is
                // non-null; Android passes a null event for actions that did not come from an
                // Enter key.
                if (actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the action arrives.
                    FragmentActivity activity = target.requireActivity();
                    AppUtils.hideKeyboard(activity);
                    handled = true;
                }
                return handled;
            }
            default: {
                Fragment target = fragment;
                if (actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    FragmentActivity activity = target.requireActivity();
                    AppUtils.hideKeyboard(activity);
                    handled = true;
                }
                return handled;
            }
        }
    }
}
