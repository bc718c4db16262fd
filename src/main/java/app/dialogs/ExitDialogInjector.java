/*
 * A component that implements this is handed the exit dialog fragment to inject.
 */
package app.dialogs;

/**
 * Members-injection entry point for the exit dialog, implemented by FragmentCImpl.
 */
public interface ExitDialogInjector {
    void injectSettingsView(ExitDialogFragment exitDialogFragment);
}
