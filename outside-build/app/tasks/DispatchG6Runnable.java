/*
 * Picks among three one-argument g6_2 methods by mode: c for 0, b for 1, and a for every other
 * value, each given the captured instance.
 */
package app.tasks;

import com.inmobi.media.g6_2;

public final class DispatchG6Runnable implements Runnable {
    public final int mode;
    public final g6_2 target;

    public DispatchG6Runnable(g6_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        g6_2 instance = this.target;
        // BoolStringG6Runnable, StringG6Runnable and DualStringG6Runnable call same-named g6_2
        // methods with more arguments; this one passes the instance alone.
        switch (i) {
            case 0:
                g6_2.c(instance);
                return;
            case 1:
                g6_2.b(instance);
                return;
            default:
                g6_2.a(instance);
                return;
        }
    }
}
