/*
 * Defers one of four static d6_2 calls on a captured instance: mode 0 runs c, 1 runs d, 2 runs b,
 * and any other value runs e.
 */
package app.tasks;

import com.inmobi.media.d6_2;

public final class DispatchD6Runnable implements Runnable {
    public final int mode;
    public final d6_2 target;

    public DispatchD6Runnable(d6_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        d6_2 instance = this.target;
        // Mode is final, so each Runnable makes the same call however often it is posted.
        switch (i) {
            case 0:
                d6_2.c(instance);
                return;
            case 1:
                d6_2.d(instance);
                return;
            case 2:
                d6_2.b(instance);
                return;
            default:
                d6_2.e(instance);
                return;
        }
    }
}
