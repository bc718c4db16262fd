/*
 * Carries an e5_2 instance, a name string, a flag and a w1_2 callback to h2_2.a for mode 0 or
 * h2_2.b otherwise, passing them in that fixed order when run executes.
 */
package app.tasks;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1_2;

public final class StreamCallRunnable implements Runnable {
    public final w1_2 callback;
    public final boolean flag;
    public final int mode;
    public final String name;
    public final e5_2 target;

    public StreamCallRunnable(e5_2 instance, String str, boolean flag, w1_2 callback, int i) {
        this.mode = i;
        this.target = instance;
        this.name = str;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        e5_2 instance = this.target;
        String str = this.name;
        boolean flag = this.flag;
        w1_2 callback = this.callback;
        // This class only stores and forwards the callback; whether and when it is called is left
        // to h2_2.
        switch (i) {
            case 0:
                h2_2.a(instance, str, flag, callback);
                return;
            default:
                h2_2.b(instance, str, flag, callback);
                return;
        }
    }
}
