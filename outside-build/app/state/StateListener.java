/*
 * Callback handed a state value annotated as non-null.
 */
package app.state;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {
    void onStateChanged(@NonNull StateT state);
}
