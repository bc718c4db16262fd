/*
 * Implements SurfaceProcessor around an a0.l_2. snapshot hands back a tb.a_2 built from an
 * exception instead of throwing, and release does nothing.
 */
package camera.pipeline;

import a0.t0_2;
import a0.z0_2;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ExternalSurfaceProcessor implements SurfaceProcessor {

    public ExternalSurfaceProcessor(@NonNull a0.l_2 surfaceProcessor) {
        Objects.requireNonNull(surfaceProcessor);
        throw null;
    }

    @Override
    public void a(@NonNull t0_2 output) {
        throw null;
    }

    @Override
    public void c(@NonNull z0_2 surfaceRequest) {
        throw null;
    }

    @NonNull
    @Override
    public tb.a_2<Void> snapshot(int width, int height) {
        // The width and height are ignored. The exception goes into the returned future rather
        // than being thrown to the caller.
        Exception exception = new Exception("Snapshot not supported by external SurfaceProcessor");
        return new i0.h_2.a_2<>(
                exception);
    }

    @Override
    public void release() {
    }
}
