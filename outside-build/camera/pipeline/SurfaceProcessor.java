package camera.pipeline;

import a0.u0_2;

import androidx.annotation.NonNull;

/**
 * An extension of the {@link u0_2} interface that can also take one-off snapshots and be released.
 */
public interface SurfaceProcessor extends u0_2 {
    /**
     * Takes a one-off snapshot.
     *
     * @param width  the width of the snapshot.
     * @param height the height of the snapshot.
     * @return a future for the snapshot.
     */
    @NonNull
    default tb.a_2<Void> snapshot(int width, int height) {
        // Implementations that cannot take snapshots keep this default; width and height are
        // ignored here.
        return i0.e_2.e(null);
    }

    /**
     * Cleans up all resources.
     */
    void release();
}
