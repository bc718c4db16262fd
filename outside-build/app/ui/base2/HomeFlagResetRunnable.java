/*
 * Clears the home fragment's busy flag when run. Both switch branches do the same thing, so the
 * kind passed to the constructor does not change the outcome.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.HomeFragment;

public final class HomeFlagResetRunnable implements Runnable {
    public final int kind;
    public final HomeFragment homeFragment;

    public HomeFlagResetRunnable(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.homeFragment.busy = false;
                return;
            default:
                this.homeFragment.busy = false;
                return;
        }
    }
}
