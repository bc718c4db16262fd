/*
 * Listens for in-app update install state changes and tells the home fragment once a download has
 * finished, ignoring every other status.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.HomeFragment;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class HomeInstallStateListener implements InstallStateUpdatedListener {
    public final HomeFragment homeFragment;

    public HomeInstallStateListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public final void onStateUpdate(InstallState o) {
        InstallState state = (InstallState) o;
        // install status 11 is DOWNLOADED
        if (state.installStatus() == 11) {
            // Runs on each update that carries that status; the listener keeps no record of
            // earlier calls.
            this.homeFragment.onUpdateDownloaded();
        }
    }
}
