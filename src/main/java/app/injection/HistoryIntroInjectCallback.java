package app.injection;

import com.example.scientific.calculator.ui.activities.HistoryIntroScreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HistoryIntroInjectCallback implements OnContextAvailableListener {
    public final BaseHistoryIntroActivity activity;

    public HistoryIntroInjectCallback(BaseHistoryIntroActivity baseHistoryIntroActivity) {
        this.activity = baseHistoryIntroActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHistoryIntroActivity baseHistoryIntroActivity = this.activity;
        // The flag is set before injecting, so repeated calls of onContextAvailable() inject at most once. The
        // activity must be a HistoryIntroScreen for the cast.
        if (!baseHistoryIntroActivity.injected) {
            baseHistoryIntroActivity.injected = true;
            ((HistoryIntroInjector) baseHistoryIntroActivity.getActivityComponentManager().generatedComponent()).injectHistoryIntro((HistoryIntroScreen) baseHistoryIntroActivity);
        }
    }
}
