/*
 * Sends each session event on to several listeners, and lets a plain
 * CameraCaptureSession.StateCallback listen to CameraSession events through the nested adapter.
 * The composite forwards every event to its callbacks in list order, and each one receives the
 * same session object. The adapter takes the framework capture session out of the CameraSession
 * before calling the wrapped state callback.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import camera.compat.Api26Impl;
import camera.compat.SurfaceHelper;

/**
 * A {@link CameraSession.Callback} that invokes a list of {@link CameraSession.Callback}s.
 */
public final class CaptureSessionCallbacks extends CameraSession.Callback {

    /**
     * Filled once from the constructor argument. Because addAll copies the elements into this
     * list, later changes to the caller's list do not change which callbacks are notified.
     */
    public final ArrayList<CameraSession.Callback> callbacks =
            new ArrayList<>();

    public CaptureSessionCallbacks(
            @NonNull List<CameraSession.Callback> callbacks) {
        this.callbacks.addAll(callbacks);
    }

    /**
     * Callbacks run in the order they were given. An exception from one ends the loop, so the
     * callbacks after it miss that event.
     */
    @Override
    public final void onConfigured(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public final void onReady(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onReady(session);
        }
    }

    @Override
    public final void onActive(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onActive(session);
        }
    }

    @Override
    public final void onCaptureQueueEmpty(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    @Override
    public final void onClosed(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public final void onSurfacePrepared(@NonNull CameraSession session, @NonNull Surface surface) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onSurfacePrepared(session, surface);
        }
    }

    @Override
    public final void onSessionFinished(@NonNull CameraSession session) {
        for (CameraSession.Callback callback : callbacks) {
            callback.onSessionFinished(session);
        }
    }

    /**
     * A camera session callback that invokes a {@link CameraCaptureSession.StateCallback}.
     */
    public static final class StateCallbackAdapter extends CameraSession.Callback {

        /**
         * Chosen once in the constructor, so every event goes to a single object whatever the
         * number of listeners.
         */
        @NonNull
        public final CameraCaptureSession.StateCallback callback;

        public StateCallbackAdapter(
                @NonNull List<CameraCaptureSession.StateCallback> callbacks) {
            CameraCaptureSession.StateCallback callback;
            // Empty input gets a no-op callback, so the event methods never need a null check. A
            // single callback is used directly without a wrapper, and two or more go through a
            // composite.
            if (callbacks.isEmpty()) {
                callback = new NoOpStateCallback();
            } else if (callbacks.size() == 1) {
                callback = callbacks.get(0);
            } else {
                callback = new CompositeStateCallback(callbacks);
            }
            this.callback = callback;
        }

        @Override
        public final void onConfigured(@NonNull CameraSession session) {
            // Unlike the other events, this one casts the session to CaptureSessionImpl and reads
            // the capture session field directly, so any other CameraSession implementation throws
            // ClassCastException here.
            callback.onConfigured(((CaptureSessionImpl) session).info().impl.captureSession);
        }

        @Override
        public final void onConfigureFailed(@NonNull CameraSession session) {
            callback.onConfigureFailed(session.info().session());
        }

        @Override
        public final void onReady(@NonNull CameraSession session) {
            callback.onReady(session.info().session());
        }

        @Override
        public final void onActive(@NonNull CameraSession session) {
            callback.onActive(session.info().session());
        }

        @Override
        public final void onCaptureQueueEmpty(@NonNull CameraSession session) {
            Api26Impl.onCaptureQueueEmpty(callback, session.info().session());
        }

        @Override
        public final void onClosed(@NonNull CameraSession session) {
            callback.onClosed(session.info().session());
        }

        @Override
        public final void onSurfacePrepared(@NonNull CameraSession session, @NonNull Surface surface) {
            SurfaceHelper.notifySurfacePrepared(callback, session.info().session(),
                    surface);
        }

        /**
         * CameraCaptureSession.StateCallback has no matching method, so this event stops here and
         * the wrapped callback never receives it.
         */
        @Override
        public final void onSessionFinished(@NonNull CameraSession session) {
        }
    }
}
