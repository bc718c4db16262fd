/*
 * Performs the one-time Hilt injection of a BaseHistoryActivity when its context becomes
 * available; the activity registers this callback from its own constructor.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.history.handlers.HistoryActivityInjector;
import com.example.scientific.calculator.modules.history.HistoryActivity;

public final class HistoryInjectCallback implements OnContextAvailableListener {
    public final BaseHistoryActivity activity;

    public HistoryInjectCallback(BaseHistoryActivity baseHistoryActivity) {
        this.activity = baseHistoryActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHistoryActivity baseHistoryActivity = this.activity;
        // The flag is set before injecting, so injection runs at most once. The activity must be a
        // HistoryActivity.
        if (!baseHistoryActivity.injected) {
            // If either cast below fails, the flag has already been set to true, so a later
            // dispatch will not retry the injection.
            baseHistoryActivity.injected = true;
            ((HistoryActivityInjector) baseHistoryActivity.getActivityComponentManager().generatedComponent()).injectHistoryActivity((HistoryActivity) baseHistoryActivity);
        }
    }
}
