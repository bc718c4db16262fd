/*
 * Passes a captured HashMap to hd_2.a when mode is 0 or hd_2.b otherwise, at the time run is
 * called.
 */
package app.tasks;

import com.inmobi.media.hd_2;

import java.util.HashMap;

public final class MapRunnable implements Runnable {
    public final int mode;
    /**
     * The reference is held, not copied, so changes made to the map before run are seen by the
     * handler.
     */
    public final HashMap map;

    public MapRunnable(HashMap hashMap, int i) {
        this.mode = i;
        this.map = hashMap;
    }

    @Override
    public final void run() {
        int i = this.mode;
        HashMap hashMap = this.map;
        switch (i) {
            case 0:
                hd_2.a(hashMap);
                return;
            default:
                hd_2.b(hashMap);
                return;
        }
    }
}
