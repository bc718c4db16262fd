/*
 * Expands a bottom sheet when a global layout pass finds the root view more than 100 px taller
 * than the sheet. Nothing in this class removes the listener, so the check repeats on every layout
 * pass for as long as it stays registered.
 */
package app.ui.base2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View bottomSheet;
    public final BottomSheetBehavior behavior;

    public BottomSheetExpandListener(View bottomSheet, BottomSheetBehavior behavior) {
        this.bottomSheet = bottomSheet;
        this.behavior = behavior;
    }

    @Override
    public final void onGlobalLayout() {
        // act once the root view is more than 100 px taller than the sheet
        if (bottomSheet.getRootView().getHeight() - bottomSheet.getHeight() > 100) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
