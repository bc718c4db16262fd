/*
 * Abstract request carrying the events to send and optional extra bytes, which may be null.
 */
package app.backend;

import androidx.annotation.Nullable;

import event.Event;

public abstract class BackendRequest {

    public static abstract class Builder {
    }

    public abstract Iterable<Event> getEvents();

    @Nullable
    public abstract byte[] getExtras();
}
