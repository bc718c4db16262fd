/*
 * Defers a static w7_2 call on one captured instance: mode 0 runs e, 1 runs d, 2 runs a, any other
 * value runs b.
 */
package app.tasks;

import com.inmobi.media.w7_2;

public final class DispatchW7Runnable implements Runnable {
    public final int mode;
    public final w7_2 target;

    public DispatchW7Runnable(w7_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        w7_2 instance = this.target;
        // The mode-to-method mapping follows no alphabetical order, so check this table when
        // choosing a mode where the Runnable is built.
        switch (i) {
            case 0:
                w7_2.e(instance);
                return;
            case 1:
                w7_2.d(instance);
                return;
            case 2:
                w7_2.a(instance);
                return;
            default:
                w7_2.b(instance);
                return;
        }
    }
}
