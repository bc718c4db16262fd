/*
 * Value type naming an encoding by a string; two instances are equal exactly when their names are
 * equal, and the hash comes from the name alone.
 */
package app.event;

import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    /**
     * name must not be null, because equals and hashCode dereference it.
     */
    public Encoding(@NonNull String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    @NonNull
    public final String toString() {
        return j_2.d(android.support.v4.media.b_2.c("Encoding{name=\""), this.name, "\"}");
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }
}
