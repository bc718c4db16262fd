/*
 * Callback that receives a failure, where the exception may be null.
 */
package app.event;

import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(@Nullable Exception exc);
}
