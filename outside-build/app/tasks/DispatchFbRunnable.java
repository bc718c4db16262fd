/*
 * Calls fb_2.c on the captured instance when mode is 0 and fb_2.b for every other mode.
 */
package app.tasks;

import com.inmobi.media.fb_2;

public final class DispatchFbRunnable implements Runnable {
    public final int mode;
    public final fb_2 target;

    public DispatchFbRunnable(fb_2 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final void run() {
        int i = this.mode;
        fb_2 instance = this.target;
        // The instance comes from a final field, so it is fixed when the Runnable is built.
        switch (i) {
            case 0:
                fb_2.c(instance);
                return;
            default:
                fb_2.b(instance);
                return;
        }
    }
}
