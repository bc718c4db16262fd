package app.camera;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import camera.compat.CameraHost;

/**
 * Holds a {@link GuardLock}, the executor it was created with and a pending flag.
 */
public final class ExecutorGuard {
    @NonNull
    public final GuardLock lock;
    @NonNull
    public final Executor executor;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean pending = false;

    // The controller and host are accepted but not kept.
    public ExecutorGuard(@NonNull CaptureController captureController, @NonNull CameraHost host,
                  @NonNull Executor executor) {
        // Each guard gets its own new lock.
        this.lock = new GuardLock();
        this.executor = executor;
    }
}
