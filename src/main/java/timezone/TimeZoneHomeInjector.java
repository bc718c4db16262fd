/*
 * Declares the member-injection entry point for TimeZoneHome that the generated dependency
 * component must provide.
 */
package timezone;

import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome;

/**
 * The object from componentManager().generatedComponent() must implement this, or the cast in
 * BaseBindingActivity fails.
 */
public interface TimeZoneHomeInjector {
    void injectTimeZoneHome(TimeZoneHome timeZoneHome);
}
