/*
 * Sends a BackendRequest and returns a BackendResponse; also maps one event to another.
 */
package app.backend;

import event.Event;

public interface Transport {
    BackendResponse send(BackendRequest backendRequest);

    Event transform(Event event);
}
