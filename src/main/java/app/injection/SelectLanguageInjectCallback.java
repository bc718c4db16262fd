package app.injection;

import com.example.scientific.calculator.ui.activities.SelectLanguageActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectLanguageInjectCallback implements OnContextAvailableListener {
    public final BaseSelectLanguageActivity activity;

    public SelectLanguageInjectCallback(BaseSelectLanguageActivity baseSelectLanguageActivity) {
        this.activity = baseSelectLanguageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseSelectLanguageActivity baseSelectLanguageActivity = this.activity;
        // The flag is set before injecting, so repeated calls of onContextAvailable() inject at most once. The
        // activity must be a SelectLanguageActivity.
        if (!baseSelectLanguageActivity.injected) {
            baseSelectLanguageActivity.injected = true;
            ((SelectLanguageInjector) baseSelectLanguageActivity.getActivityComponentManager().generatedComponent()).injectSelectLanguage((SelectLanguageActivity) baseSelectLanguageActivity);
        }
    }
}
