/*
 * The method takes no argument, because the fragment it serves has nothing injected.
 */
package app.ui.base2;

/**
 * Injector for a fragment with no injected members (AiResponseFragment).
 */
public interface FragmentInjector {
    void injectWithoutMembers();
}
