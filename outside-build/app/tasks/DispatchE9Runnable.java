/*
 * Runs one static e9_2 method against the captured instance: C for mode 0, y for mode 1, B for
 * anything else.
 */
package app.tasks;

import com.inmobi.media.e9_2;

public final class DispatchE9Runnable implements Runnable {
    public final int mode;
    public final e9_2 target;

    public DispatchE9Runnable(e9_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        e9_2 instance = this.target;
        // Negative or large modes are not rejected; they land in the default branch.
        switch (i) {
            case 0:
                e9_2.C(instance);
                return;
            case 1:
                e9_2.y(instance);
                return;
            default:
                e9_2.B(instance);
                return;
        }
    }
}
