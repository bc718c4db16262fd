/*
 * Abstract response of status and wait; transientError gives status 3 with wait -1.
 */
package app.backend;

public abstract class BackendResponse {
    public abstract long getNextRequestWaitMillis();

    public abstract int getStatus();

    public static BackendResponse transientError() {
        return new AutoBackendResponse(3, -1);
    }
}
