/*
 * Base type exposing an optional integer code, a payload and a priority.
 */
package app.event;

import androidx.annotation.Nullable;

public abstract class Event<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
