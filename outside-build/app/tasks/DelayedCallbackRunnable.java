/*
 * Passes a captured f0_2, delay, flag and e0_2 listener to one of two f0_2.a overloads, choosing
 * between them by how source is cast: as an Activity for mode 0, as a View otherwise.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.e0_2;
import com.inmobi.media.f0_2;

public final class DelayedCallbackRunnable implements Runnable {
    public final boolean flag;
    public final long delayMillis;
    public final e0_2 listener;
    public final int mode;
    public final Object source;
    public final f0_2 target;

    public DelayedCallbackRunnable(f0_2 target, Object source, long delayMillis, boolean flag, e0_2 listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.delayMillis = delayMillis;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The overload is picked by the cast, so source must match the mode; an Activity stored
        // under a nonzero mode throws ClassCastException.
        switch (mode) {
            case 0:
                f0_2.a(target, (Activity) source, delayMillis, flag, listener);
                return;
            default:
                f0_2.a(target, (View) source, delayMillis, flag, listener);
                return;

        }
    }
}
