package app.injection;

import com.example.scientific.calculator.ui.activities.FeedbackActivity;

import d.b_2;

public final class FeedbackInjectCallback implements b_2 {
    public final BaseFeedbackActivity activity;

    public FeedbackInjectCallback(BaseFeedbackActivity baseFeedbackActivity) {
        this.activity = baseFeedbackActivity;
    }

    @Override
    public final void a() {
        BaseFeedbackActivity baseFeedbackActivity = this.activity;
        // The flag is set before injecting, so repeated calls of a() inject at most once. The
        // activity must be a FeedbackActivity for the cast.
        if (!baseFeedbackActivity.injected) {
            baseFeedbackActivity.injected = true;
            ((FeedbackInjector) baseFeedbackActivity.getActivityComponentManager().n()).injectFeedbackActivity((FeedbackActivity) baseFeedbackActivity);
        }
    }
}
