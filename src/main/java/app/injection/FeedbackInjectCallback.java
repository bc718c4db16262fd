package app.injection;

import com.example.scientific.calculator.ui.activities.FeedbackActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FeedbackInjectCallback implements OnContextAvailableListener {
    public final BaseFeedbackActivity activity;

    public FeedbackInjectCallback(BaseFeedbackActivity baseFeedbackActivity) {
        this.activity = baseFeedbackActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseFeedbackActivity baseFeedbackActivity = this.activity;
        // The flag is set before injecting, so repeated calls of onContextAvailable() inject at most once. The
        // activity must be a FeedbackActivity for the cast.
        if (!baseFeedbackActivity.injected) {
            baseFeedbackActivity.injected = true;
            ((FeedbackInjector) baseFeedbackActivity.getActivityComponentManager().generatedComponent()).injectFeedbackActivity((FeedbackActivity) baseFeedbackActivity);
        }
    }
}
