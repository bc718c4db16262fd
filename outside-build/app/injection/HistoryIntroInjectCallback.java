package app.injection;

import com.example.scientific.calculator.ui.activities.HistoryIntroScreen;

import d.b_2;

public final class HistoryIntroInjectCallback implements b_2 {
    public final BaseHistoryIntroActivity activity;

    public HistoryIntroInjectCallback(BaseHistoryIntroActivity baseHistoryIntroActivity) {
        this.activity = baseHistoryIntroActivity;
    }

    @Override
    public final void a() {
        BaseHistoryIntroActivity baseHistoryIntroActivity = this.activity;
        // The flag is set before injecting, so repeated calls of a() inject at most once. The
        // activity must be a HistoryIntroScreen for the cast.
        if (!baseHistoryIntroActivity.injected) {
            baseHistoryIntroActivity.injected = true;
            ((HistoryIntroInjector) baseHistoryIntroActivity.getActivityComponentManager().n()).injectHistoryIntro((HistoryIntroScreen) baseHistoryIntroActivity);
        }
    }
}
