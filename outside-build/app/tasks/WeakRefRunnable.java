/*
 * Passes a captured WeakReference to o8_2.b for mode 0 or o8_2.a otherwise, without keeping its
 * referent strongly reachable until run.
 */
package app.tasks;

import com.inmobi.media.o8_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {
    public final int mode;
    /**
     * Only the reference is held; its referent may already be cleared when run executes, and this
     * class does not check.
     */
    public final WeakReference target;

    public WeakRefRunnable(WeakReference weakReference, int i) {
        this.mode = i;
        this.target = weakReference;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WeakReference weakReference = this.target;
        switch (i) {
            case 0:
                o8_2.b(weakReference);
                return;
            default:
                o8_2.a(weakReference);
                return;
        }
    }
}
