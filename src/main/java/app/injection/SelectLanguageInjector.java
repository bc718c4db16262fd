/*
 * Contract the generated component must implement, or SelectLanguageInjectCallback's cast fails.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.SelectLanguageActivity;

public interface SelectLanguageInjector {
    void injectSelectLanguage(SelectLanguageActivity selectLanguageActivity);
}
