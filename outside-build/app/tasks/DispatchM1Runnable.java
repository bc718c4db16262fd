/*
 * Maps mode values to static m1_2 calls on one captured instance: 0 to g, 1 to d, 2 to f, 3 to c,
 * and every other value to e.
 */
package app.tasks;

import com.inmobi.media.m1_2;

public final class DispatchM1Runnable implements Runnable {
    public final int mode;
    public final m1_2 target;

    public DispatchM1Runnable(m1_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        m1_2 instance = this.target;
        // Default absorbs 4, negatives and every unlisted number, so a new case must use a value
        // that no caller already relies on reaching e.
        switch (i) {
            case 0:
                m1_2.g(instance);
                return;
            case 1:
                m1_2.d(instance);
                return;
            case 2:
                m1_2.f(instance);
                return;
            case 3:
                m1_2.c(instance);
                return;
            default:
                m1_2.e(instance);
                return;
        }
    }
}
