package app.injection;

import com.example.scientific.calculator.ui.activities.SelectLanguageActivity;

import d.b_2;

public final class SelectLanguageInjectCallback implements b_2 {
    public final BaseSelectLanguageActivity activity;

    public SelectLanguageInjectCallback(BaseSelectLanguageActivity baseSelectLanguageActivity) {
        this.activity = baseSelectLanguageActivity;
    }

    @Override
    public final void a() {
        BaseSelectLanguageActivity baseSelectLanguageActivity = this.activity;
        // The flag is set before injecting, so repeated calls of a() inject at most once. The
        // activity must be a SelectLanguageActivity.
        if (!baseSelectLanguageActivity.injected) {
            baseSelectLanguageActivity.injected = true;
            ((SelectLanguageInjector) baseSelectLanguageActivity.getActivityComponentManager().n()).injectSelectLanguage((SelectLanguageActivity) baseSelectLanguageActivity);
        }
    }
}
