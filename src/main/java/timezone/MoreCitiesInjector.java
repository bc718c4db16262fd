/*
 * Declares the member-injection entry point for MoreCitiesActivity that the generated dependency
 * component must provide.
 */
package timezone;

import com.example.scientific.calculator.modules.timezone.main.MoreCitiesActivity;

/**
 * The object from componentManager().generatedComponent() must implement this, or the cast in
 * common.BaseActivity fails.
 */
public interface MoreCitiesInjector {
    void injectMoreCitiesActivity(MoreCitiesActivity moreCitiesActivity);
}
