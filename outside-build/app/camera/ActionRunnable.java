/*
 * Packs a target, a payload, a boolean flag and an integer kind into one Runnable so a call can be
 * queued and made later. When run, it casts the target and payload to the types the chosen kind
 * expects and passes all three to one handler.
 */
package app.camera;

import com.applovin.impl.bc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.e4_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.md_2;
import com.inmobi.media.t7_2;

import camera.future.RequestHolder;

/**
 * Runs one of several actions on a target, a payload and a flag, selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final int kind;


    public ActionRunnable(Object obj, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Differs from the first constructor only in parameter order: the flag comes first here, and
     * run() sees the same fields either way.
     */
    public ActionRunnable(boolean flag, Object obj, Object payload, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = obj;
        this.payload = payload;
    }

    /**
     * Fixes kind at 4, so run() always takes the branch that passes the string, the flag and the
     * event to h2_2.c.
     */
    public ActionRunnable(String data, boolean hasLocationPermission, e5_2 newLocationEvent) {
        this.kind = 4;
        this.target = data;
        this.flag = hasLocationPermission;
        this.payload = newLocationEvent;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                ((ResultHandler)target).handle((RequestHolder.Callback) payload, flag);
                break;
            case 1:
                bc_2.k(flag, (MaxAdRequestListener)target, (String)payload);
                break;
            case 2:
                bc_2.I(flag, (MaxAdRevenueListener)target, (MaxAd)payload);
                break;
            case 3:
                e4_2.a((e4_2) target, (md_2) payload, flag);
                break;
            case 4:
                com.inmobi.media.h2_2.c((String)target, flag, (e5_2)payload);
                break;
            // Every kind outside 0 to 4 reaches this branch, so the target and payload must then
            // hold the types cast below.
            default:
                t7_2.c_2.a((t7_2.c_2)target, (t7_2)payload, flag);
                break;
        }

    }
}
