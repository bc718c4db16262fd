/*
 * Contract the generated component must implement for HistoryIntroInjectCallback's cast to
 * succeed.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.HistoryIntroScreen;

public interface HistoryIntroInjector {
    void injectHistoryIntro(HistoryIntroScreen historyIntroScreen);
}
