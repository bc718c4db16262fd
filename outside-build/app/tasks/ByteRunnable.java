/*
 * Holds an untyped target and a byte, and on run casts the target to gd_2 for mode 0 or to l0_2
 * for any other mode before handing both to a static handler.
 */
package app.tasks;

import com.inmobi.media.gd_2;
import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;

public final class ByteRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final byte value;

    public ByteRunnable(Object obj, byte b, int i) {
        this.mode = i;
        this.target = obj;
        this.value = b;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        byte b = this.value;
        // A target whose class does not match the mode fails the cast with ClassCastException at
        // run time, not at construction.
        switch (i) {
            case 0:
                gd_2.a((gd_2) obj, b);
                return;
            default:
                l0_2$c.a((l0_2) obj, b);
                return;
        }
    }
}
