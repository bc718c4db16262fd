/*
 * Declares a no-argument injection hook for implementers that inject themselves.
 */
package app.ui.base2;

public interface ContextInjector {
    void inject();
}
