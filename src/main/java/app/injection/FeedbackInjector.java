/*
 * Contract the generated component must implement, or FeedbackInjectCallback's cast fails.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.FeedbackActivity;

public interface FeedbackInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
