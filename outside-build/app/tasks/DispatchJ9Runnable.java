/*
 * Invokes j9_2.a on the captured instance for mode 0 and j9_2.b for any other mode, deferring the
 * choice until run.
 */
package app.tasks;

import com.inmobi.media.j9_2;

public final class DispatchJ9Runnable implements Runnable {
    public final int mode;
    public final j9_2 target;

    public DispatchJ9Runnable(j9_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        j9_2 instance = this.target;
        // The target is not null-checked here; the static method receives whatever was captured.
        switch (i) {
            case 0:
                j9_2.a(instance);
                return;
            default:
                j9_2.b(instance);
                return;
        }
    }
}
