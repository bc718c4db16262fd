/*
 * Turns capture outcomes into the result of a RequestHolder.Callback. A completed capture
 * completes it with a null value. A failure or a cancellation fails it with a CameraError that
 * carries its own code and message.
 */
package app.camera;

import androidx.annotation.NonNull;

import camera.core.CameraError;
import camera.future.RequestHolder;
import camera.impl.CaptureCallback;
import camera.impl.CaptureFailure;
import camera.impl.CaptureResult;

/**
 * Completes or fails the given {@link RequestHolder.Callback} when the request is complete,
 * failed or cancelled.
 */
public final class CaptureRequestCallback extends CaptureCallback {

    @NonNull
    public final RequestHolder.Callback owner;

    public CaptureRequestCallback(@NonNull RequestHolder.Callback callback) {
        owner = callback;
    }

    @Override
    public final void onCaptureCompleted(@NonNull
                                   CaptureResult result) {
        owner.complete(null);
    }

    @Override
    public final void onCaptureFailed(@NonNull
                                CaptureFailure failure) {
        // The message is the fixed prefix followed by the failure's reason value, so a reason of 1
        // gives "Capture request failed with reason 1".
        String message = android.support.v4.media.b_2.c("Capture request failed with reason ")
                .append(failure.reason).toString();
        owner.fail(new CameraError(2, message, null));
    }

    @Override
    public final void onCaptureCancelled() {
        owner.fail(new CameraError(3, "Capture request is cancelled "
                + "because camera is closed", null));
    }
}
