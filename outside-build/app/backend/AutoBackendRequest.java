/*
 * Holds a batch of events and an optional extras byte array as an immutable value that can equal
 * any BackendRequest. equals and hashCode use the same two parts, events by equals and extras by
 * array content, so equal requests hash alike. The nested Builder only carries public fields.
 */
package app.backend;

import androidx.annotation.Nullable;

import event.Event;

import java.util.Arrays;

public final class AutoBackendRequest extends BackendRequest {
    public final Iterable<Event> events;
    public final byte[] extras;

    public static final class Builder extends BackendRequest.Builder {
        public Iterable<Event> events;
        public byte[] extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequest)) {
            return false;
        }
        BackendRequest backendRequest = (BackendRequest) obj;
        // Extras compare by content, so two null arrays match; when the other side is this class
        // its field is read directly, otherwise through getExtras.
        return this.events.equals(backendRequest.getEvents()) && Arrays.equals(this.extras, backendRequest instanceof AutoBackendRequest ? ((AutoBackendRequest) backendRequest).extras : backendRequest.getExtras());
    }

    @Override
    public final Iterable<Event> getEvents() {
        return this.events;
    }

    @Override
    @Nullable
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for null extras, so in that case the result is just the mixed
        // events hash.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.c("BackendRequest{events=");
        builder.append(this.events);
        builder.append(", extras=");
        builder.append(Arrays.toString(this.extras));
        builder.append("}");
        return builder.toString();
    }

    public AutoBackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }
}
