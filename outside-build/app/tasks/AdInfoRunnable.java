/*
 * Defers a call on an e9_2 instance with AdMetaInfo until run, when mode picks e9_2.A or e9_2.D;
 * all three values are fixed at construction.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;

public final class AdInfoRunnable implements Runnable {
    public final AdMetaInfo info;
    public final int mode;
    public final e9_2 target;

    public AdInfoRunnable(e9_2 instance, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.target = instance;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        int i = this.mode;
        e9_2 instance = this.target;
        AdMetaInfo adMetaInfo = this.info;
        // Only mode 0 reaches A; every other mode value, not just 1, falls through to D.
        switch (i) {
            case 0:
                e9_2.A(instance, adMetaInfo);
                return;
            default:
                e9_2.D(instance, adMetaInfo);
                return;
        }
    }
}
