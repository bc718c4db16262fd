/*
 * Declares how the activity component injects a HistoryActivity; HistoryInjectCallback casts the
 * generated component to this type and calls it.
 */
package app.history.handlers;

import com.example.scientific.calculator.modules.history.HistoryActivity;

/**
 * The object from getActivityComponentManager().generatedComponent() must implement this, or the
 * injection in BaseHistoryActivity fails.
 */
public interface HistoryActivityInjector {
    void injectHistoryActivity(HistoryActivity historyActivity);
}
