/*
 * Calls a two-argument g6_2 method with the captured instance and string: c for mode 0, a for mode
 * 1, b for any other value.
 */
package app.tasks;

import com.inmobi.media.g6_2;

public final class StringG6Runnable implements Runnable {
    public final int mode;
    public final g6_2 target;
    public final String value;

    public StringG6Runnable(g6_2 instance, String str, int i) {
        this.mode = i;
        this.target = instance;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        g6_2 instance = this.target;
        String str = this.value;
        // The string is passed through unchanged, null included, since nothing here checks it.
        switch (i) {
            case 0:
                g6_2.c(instance, str);
                return;
            case 1:
                g6_2.a(instance, str);
                return;
            default:
                g6_2.b(instance, str);
                return;
        }
    }
}
