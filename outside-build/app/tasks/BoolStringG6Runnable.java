/*
 * Captures a g6_2 instance, a boolean and a string so a later run can pass them to g6_2.a when
 * mode is 0, or to g6_2.b otherwise.
 */
package app.tasks;

import com.inmobi.media.g6_2;

public final class BoolStringG6Runnable implements Runnable {
    public final boolean flag;
    public final int mode;
    public final g6_2 target;
    public final String value;

    public BoolStringG6Runnable(g6_2 instance, boolean flag, String str, int i) {
        this.mode = i;
        this.target = instance;
        this.flag = flag;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        g6_2 instance = this.target;
        boolean flag = this.flag;
        String str = this.value;
        // The fields are final, so repeated runs always forward the same three values; any mode
        // besides 0 takes the default branch.
        switch (i) {
            case 0:
                g6_2.a(instance, flag, str);
                return;
            default:
                g6_2.b(instance, flag, str);
                return;
        }
    }
}
