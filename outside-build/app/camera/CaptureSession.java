package app.camera;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * A camera capture session. Its session config may be null until one is set.
 */
public interface CaptureSession {

    /**
     * Submits a list of requests to be captured.
     */
    void submitCaptureRequests(@NonNull List<d0.i0_2> captureConfigs);

    @NonNull
    List<d0.i0_2> getCaptureRequests();

    void stopRepeating();

    @NonNull
    tb.a_2<Void> openCaptureSession(@NonNull d0.w1_2 sessionConfig,
        @NonNull CameraDevice cameraDevice, @NonNull SessionStateCallback stateCallback);

    /**
     * Gets the {@link d0.w1_2} for the current capture session.
     */
    @Nullable
    d0.w1_2 getSessionConfig();

    /**
     * Sets the {@link d0.w1_2} for the current capture session.
     *
     * @param sessionConfig the session config being used.
     */
    void setSessionConfig(@Nullable d0.w1_2 sessionConfig);

    /**
     * Each entry maps a d0.n0_2 to a stream use case value for this session.
     */
    void setStreamUseCases(@NonNull Map<d0.n0_2, Long> streamUseCasesMap);

    @NonNull
    tb.a_2 release();

    /** Close the capture session. */
    void close();
}
