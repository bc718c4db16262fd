package app.injection;

import com.example.scientific.calculator.ui.activities.MainActivity;

/**
 * The object from getActivityComponentManager().generatedComponent() must implement this, or the cast in
 * MainInjectCallback fails.
 */
public interface MainInjector {
    void injectMain(MainActivity mainActivity);
}
