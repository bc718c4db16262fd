/*
 * Runs n6_2.c, n6_2.b or n6_2.a against the captured instance for mode 0, mode 1, or any other
 * value respectively.
 */
package app.tasks;

import com.inmobi.media.n6_2;

public final class DispatchN6Runnable implements Runnable {
    public final int mode;
    public final n6_2 target;

    public DispatchN6Runnable(n6_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        n6_2 instance = this.target;
        // MultiDispatchRunnable mode 0 calls a two-argument n6_2.a; this path uses the
        // one-argument form.
        switch (i) {
            case 0:
                n6_2.c(instance);
                return;
            case 1:
                n6_2.b(instance);
                return;
            default:
                n6_2.a(instance);
                return;
        }
    }
}
