/*
 * Immutable value pairing an int status code with a wait in milliseconds. It equals any
 * BackendResponse with the same status under IntEnums.areEqual and the same wait. A status of 0 is
 * refused at construction, so every instance holds a nonzero status.
 */
package app.backend;

import app.navigation.EnumStrings;

import app.camera.IntEnums;

public final class AutoBackendResponse extends BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse backendResponse = (BackendResponse) obj;
        return IntEnums.areEqual(this.status, backendResponse.getStatus()) && this.nextRequestWaitMillis == backendResponse.getNextRequestWaitMillis();
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        int hash = (IntEnums.ordinal(this.status) ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long by XORing its high and low halves; for a wait of -1 the halves cancel, so
        // the wait adds 0 to the hash.
        return hash ^ ((int) (waitMillis ^ (waitMillis >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.c("BackendResponse{status=");
        builder.append(EnumStrings.statusToString(this.status));
        builder.append(", nextRequestWaitMillis=");
        return android.support.v4.media.session.e_2.c(builder, this.nextRequestWaitMillis, "}");
    }

    public AutoBackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 is treated as absent and fails before any field is set.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
