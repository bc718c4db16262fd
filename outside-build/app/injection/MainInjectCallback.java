package app.injection;

import com.example.scientific.calculator.ui.activities.MainActivity;

import d.b_2;

public final class MainInjectCallback implements b_2 {
    public final BaseMainActivity activity;

    public MainInjectCallback(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void a() {
        BaseMainActivity baseMainActivity = this.activity;
        // The flag is set before injecting, so injection runs at most once. The activity must be a
        // MainActivity.
        if (!baseMainActivity.injected) {
            baseMainActivity.injected = true;
            ((MainInjector) baseMainActivity.getActivityComponentManager().n()).injectMain((MainActivity) baseMainActivity);
        }
    }
}
