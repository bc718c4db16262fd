/*
 * Immutable Event holding a non-null payload and priority, with code fixed at null. equals,
 * hashCode and toString are all built from the code, payload and priority values. Because equals
 * reads the other side through the Event getters, an AutoEvent can equal an instance of another
 * Event subclass.
 */
package app.event;

import androidx.annotation.Nullable;

public final class AutoEvent<T> extends Event<T> {

    @Nullable
    public final Integer code = null;

    public final T payload;

    public final Priority priority;

    @Override
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final String toString() {
        StringBuilder c = android.support.v4.media.b_2.c("Event{code=");
        c.append(this.code);
        c.append(", payload=");
        c.append(this.payload);
        c.append(", priority=");
        c.append(this.priority);
        c.append("}");
        return c.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null-aware check is needed only for code, since the constructor already rejected null
        // payload and priority.
        if (o instanceof Event) {
            Event other = (Event) o;
            Integer num = this.code;
            if ((num == null ? other.getCode() == null : num.equals(other.getCode())) && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Mixes the three hashes with the factor 1000003 under int overflow; with code null the
        // first term is 1000003 * 1000003, which wraps to -721379959 before the payload hash is
        // folded in.
        return (((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    public AutoEvent(T payload, Priority priority) {
        // Payload is checked before priority, so when both are null the message is Null payload.
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }
}
