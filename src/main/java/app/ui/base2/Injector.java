/*
 * Declares a single no-argument inject method for implementers to provide.
 */
package app.ui.base2;

public interface Injector {
    void inject();
}
