/*
 * Captures a g6_2 instance and two strings, then on run passes them in that order to one of five
 * g6_2 methods: b, e, d, a for modes 0 to 3, and c for any other value.
 */
package app.tasks;

import com.inmobi.media.g6_2;

public final class DualStringG6Runnable implements Runnable {
    public final String first;
    public final int mode;
    public final String second;
    public final g6_2 target;

    public DualStringG6Runnable(g6_2 instance, String str, String str2, int i) {
        this.mode = i;
        this.target = instance;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        g6_2 instance = this.target;
        String str = this.first;
        String str2 = this.second;
        // Argument order is always instance, first, second; swapping the strings at construction
        // swaps them in every handler. Mode 4 and any unlisted value reach c.
        switch (i) {
            case 0:
                g6_2.b(instance, str, str2);
                return;
            case 1:
                g6_2.e(instance, str, str2);
                return;
            case 2:
                g6_2.d(instance, str, str2);
                return;
            case 3:
                g6_2.a(instance, str, str2);
                return;
            default:
                g6_2.c(instance, str, str2);
                return;
        }
    }
}
