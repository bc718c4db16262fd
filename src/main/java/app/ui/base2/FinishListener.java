/*
 * Declares one no-argument callback with no return value, onFinished.
 */
package app.ui.base2;

public interface FinishListener {

    void onFinished();
}
