/*
 * Hands a captured Action to c0_2.a when mode is 0 and to c0_2.c otherwise, so the action reaches
 * c0_2 only when run is called.
 */
package app.tasks;

import callbacks.Action;

import com.inmobi.media.c0_2;

public final class DispatchNfRunnable implements Runnable {
    public final int mode;
    public final Action target;

    public DispatchNfRunnable(Action action, int i) {
        this.mode = i;
        this.target = action;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Action action = this.target;
        // Any nonzero mode, including negatives, selects c.
        switch (i) {
            case 0:
                c0_2.a(action);
                return;
            default:
                c0_2.c(action);
                return;
        }
    }
}
