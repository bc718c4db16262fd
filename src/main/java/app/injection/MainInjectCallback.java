/*
 * Injects a MainActivity once its context becomes available, using the component of the
 * BaseMainActivity it was built with.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainInjectCallback implements OnContextAvailableListener {
    public final BaseMainActivity activity;

    public MainInjectCallback(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseMainActivity baseMainActivity = this.activity;
        // The flag is set before injecting, so later context events skip injection; the cast
        // throws unless the activity is a MainActivity.
        if (!baseMainActivity.injected) {
            baseMainActivity.injected = true;
            ((MainInjector) baseMainActivity.getActivityComponentManager().generatedComponent()).injectMain((MainActivity) baseMainActivity);
        }
    }
}
