/*
 * Runs one step of a registrar's installation work: kind 0 reads the stored entry, derives an
 * updated one, writes it back, notifies listeners and reports the outcome, while any other kind
 * only calls registrar.b(forceRefresh). The read and the write each hold the static monitor c_2.m
 * plus the s_2 lock for the app, while the listener set and the cached id use the registrar's own
 * monitor.
 */
package app.install;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;

import app.imageload.s_2;

import app.install.c_2;
import app.install.e_2;

public final class TokenTask implements Runnable {

    public final boolean forceRefresh;
    public final c_2 registrar;
    public final int taskKind;

    public TokenTask(c_2 registrar, boolean forceRefresh, int taskKind) {
        this.taskKind = taskKind;
        this.registrar = registrar;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        switch (this.taskKind) {
            case 0: {
                c_2 registrar = this.registrar;
                boolean forceRefresh = this.forceRefresh;
                zc.d_2 previousEntry;
                // The s_2 lock is taken inside c_2.m and released in finally, skipped when s_2.a
                // returned null; the write below uses the same order.
                synchronized (c_2.m) {
                    ub.d_2 app = registrar.a;
                    app.a();
                    s_2 acquireAndHandleCrossProcessLock = s_2.a(app.a);
                    try {
                        previousEntry = registrar.c.c();
                    } finally {
                        if (acquireAndHandleCrossProcessLock != null) {
                            acquireAndHandleCrossProcessLock.c();
                        }
                    }
                }

                zc.d_2 updatedEntry;
                try {
                    // Entries where h() is true or the status is UNREGISTERED go through j; others
                    // go through c only when forceRefresh or registrar.d.d accepts them, and
                    // otherwise the task ends with nothing written or reported.
                    if (previousEntry.h() || ((zc.a_2) previousEntry).c == zc.c_2.a_2.UNREGISTERED) {
                        updatedEntry = registrar.j(previousEntry);
                    } else {
                        if (forceRefresh || registrar.d.d(previousEntry)) {
                            updatedEntry = registrar.c(previousEntry);
                        } else {
                            return;
                        }
                    }
                } catch (e_2 e) {
                    // An e_2 from j or c is reported and nothing is stored.
                    registrar.k(e);
                    return;
                }
                synchronized (c_2.m) {
                    ub.d_2 app2 = registrar.a;
                    app2.a();
                    s_2 acquireAndHandleCrossProcessLock2 = s_2.a(app2.a);
                    try {
                        registrar.c.b(updatedEntry);
                    } finally {
                        if (acquireAndHandleCrossProcessLock2 != null) {
                            acquireAndHandleCrossProcessLock2.c();
                        }
                    }
                }
                synchronized (registrar) {
                    // Listeners run only when some are registered and the new c() differs from the
                    // previous entry's b; k must be a HashSet for this cast.
                    if (registrar.k.size() != 0 && !TextUtils.equals(((zc.a_2) previousEntry).b, updatedEntry.c())) {
                        for (yc.a_2 updateListener : (HashSet<yc.a_2>) registrar.k) {
                            updatedEntry.c();
                            updateListener.a();
                        }
                    }
                }
                if (updatedEntry.j()) {
                    String installationId = updatedEntry.c();
                    synchronized (registrar) {
                        registrar.j = installationId;
                    }
                }
                // One outcome is reported: h() as a BAD_CONFIG e_2, else i() as an IOException,
                // else the entry goes to registrar.l.
                if (updatedEntry.h()) {
                    registrar.k(new e_2(e_2.a_2.BAD_CONFIG));
                } else if (updatedEntry.i()) {
                    registrar.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    registrar.l(updatedEntry);
                }
                return;
            }
            default:
                this.registrar.b(this.forceRefresh);
        }
    }
}
