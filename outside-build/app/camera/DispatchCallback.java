/*
 * Routes many unrelated single-method callbacks through one class: `first` and `second` hold the
 * two captured objects, and each method casts them back to the types its body needs. In `e` and
 * `execute`, `tag` selects the branch; the other methods ignore `tag` and always cast the fields
 * the same way. In each `e` branch the completer passed in is handed to some object that will
 * settle it later, and a label string is returned. Nothing is shared between instances, and every
 * field is final.
 */
package app.camera;

import android.animation.Animator;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import c0.x_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.billing.BillingViewModel;
import app.event.ErrorListener;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchCallback implements 
    g1.b_2.c_2, d0.k0_2.b_2, b2.d_2.a_2, 
    i5.b_2, g8.h_2.b_2, l8.e_2.a_2, 
    com.facebook.internal.v_2.b_2, da.b_2.a_2,
    wc.a_2.a_3, ErrorListener, Continuation {

    // Selects which of the merged callback bodies runs.
    public final int tag;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair `first` and `second` with the tag whose branch will cast them, or the
     * callback fails with a `ClassCastException` when it is invoked.
     */
    public DispatchCallback(Object first, Object second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object e(g1.b_2.a_2 completer) {
        switch (this.tag) {
            case 0:
                // The capture task is only null-checked; the completer is settled by the
                // `CaptureRequestCallback` attached to the request builder.
                CapturePipeline.StillCaptureTask captureTask = (CapturePipeline.StillCaptureTask) this.first;
                d0.i0_2.a_2 requestBuilder = (d0.i0_2.a_2) this.second;
                Objects.requireNonNull(captureTask);
                requestBuilder.b(new CaptureRequestCallback(completer));
                return "submitStillCapture";
            case 2:
                a0.v_2 cameraInstance = (a0.v_2) this.first;
                Context context = (Context) this.second;
                Executor executor = cameraInstance.d;
                // The time is read when the work is scheduled, not when it runs, and is passed
                // along with the executor and completer.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new u.h_2(cameraInstance, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            case 3:
                a0.z0_2 surfaceRequest = (a0.z0_2) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                Range<Integer> range = a0.z0_2.o;
                Objects.requireNonNull(surfaceRequest);
                // Storing the completer in the shared reference lets its holder complete the
                // surface recreation later.
                atomicReference.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 4:
                Objects.requireNonNull((n0.l_2) this.first);
                throw null;
            case 5:
                androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2) this.first;
                a0.v_2 cameraToInit = (a0.v_2) this.second;
                // The chain is built and its listener registered while holding the provider's lock
                // `a`. The chain starts from `provider.c`, is transformed by a `ChainFunction` for
                // the camera on the direct executor, and reports to a callback holding the
                // completer.
                synchronized (provider.a) {
                    i0.d_2 chain = i0.d_2.a(provider.c).c(new ChainFunction(cameraToInit, 2), h0.b_2.a());
                    androidx.camera.lifecycle.b_2 callback = new androidx.camera.lifecycle.b_2(completer, cameraToInit);
                    Executor directExecutor = h0.b_2.a();
                    chain.addListener(new i0.e_2.c_2<>(chain, callback), directExecutor);
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 6:
                q0.b0_2 videoCapture = (q0.b0_2) this.first;
                d0.w1_2.b_2 sessionBuilder = (d0.w1_2.b_2) this.second;
                q0.b0_2.c_2 defaults = q0.b0_2.A;
                String streamUpdateTag = "androidx.camera.video.VideoCapture.streamUpdate";
                Objects.requireNonNull(videoCapture);
                // The session is tagged with the completer's hash, which also appears in the
                // label; a hash of 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                sessionBuilder.i(streamUpdateTag, completer.hashCode());
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                q0.c0_2 streamListener = new q0.c0_2(atomicBoolean, completer, sessionBuilder);
                // The listener and the task registered on the completer share one flag, which
                // starts false. The listener is added to the session only after that task is
                // registered.
                completer.a(new CompleterTask(atomicBoolean, sessionBuilder, streamListener, 7), h0.b_2.a());
                sessionBuilder.e(streamListener);
                return String.format("%s[0x%x]", streamUpdateTag, Integer.valueOf(completer.hashCode()));
            case 7:
                androidx.camera.view.f textureView = (androidx.camera.view.f) this.first;
                Surface surface = (Surface) this.second;
                Objects.requireNonNull(textureView);
                a0.k0_2.a("TextureViewImpl", "Surface set on Preview.");
                // The completer is wrapped in `x_2` and passed with the surface, so it is settled
                // by that call's result rather than here.
                textureView.h.b(surface, h0.b_2.a(), new x_2(completer, 5));
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
            default:
                zf.h0_2 deferred = (zf.h0_2) this.first;
                // For the default case, `second` is not a label built here: it is returned
                // unchanged once completion has been hooked onto the deferred value.
                Object result = this.second;
                zf.e0_2.f(deferred, "$this_asListenableFuture");
                deferred.k(new e3.a_2(completer, deferred));
                return result;
        }
    }

    @Override
    public final Object execute() {
        // Tag 14 passes the whole iterable to `store.c` in one call. Every other tag treats
        // `second` as a map from `String` keys to `Integer` counts and calls `eventStore.i.b` once
        // per entry, so `{"x"=3}` yields `b(3, INVALID_PAYLOD, "x")`, and an empty map makes no
        // calls.
        switch (this.tag) {
            case 14:
                ba.h_2 store = (ba.h_2) this.first;
                Iterable events = (Iterable) this.second;
                store.c.B(events);
                return null;
            default:
                ba.h_2 eventStore = (ba.h_2) this.first;
                Map counts = (Map) this.second;
                Objects.requireNonNull(eventStore);
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    eventStore.i.b(((Integer) entry.getValue()).intValue(), y9.c_2.b_2.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void f() {
        Animator animator = (Animator) this.first;
        androidx.fragment.app.m0_2.c_2 operation = (androidx.fragment.app.m0_2.c_2) this.second;
        int unused = androidx.fragment.app.e_2.g;
        zf.e0_2.f(operation, "$operation");
        // The animator is ended unconditionally; the message is logged only when `t_2.N(2)`
        // returns true.
        animator.end();
        if (androidx.fragment.app.t_2.N(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final void onError(Exception e) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        gc.a0_2 result = (gc.a0_2) this.second;
        // A non-null exception fails the task, and null means success with the stored result. The
        // `trySet` calls do not throw if the task was already completed.
        if (e != null) {
            taskCompletionSource.trySetException(e);
        } else {
            taskCompletionSource.trySetResult(result);
        }
    }

    @Override
    public final void b(File file) {
        m8.c_2.b_2 worker = (m8.c_2.b_2) this.first;
        m8.b_2 source = (m8.b_2) this.second;
        zf.e0_2.f(worker, "$slave");
        zf.e0_2.f(file, "file");
        // Source and file are stored before `h` runs so the runnable sees both; when `h` is null,
        // the call only records them.
        worker.g = source;
        worker.f = file;
        Runnable runnable = worker.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void onBillingResult(com.android.billingclient.api.a_2 billingResult) {
        Purchase purchase = (Purchase) this.first;
        BillingViewModel billingViewModel = (BillingViewModel) this.second;
        List<String> list = BillingViewModel.inAppProductIds;
        zf.e0_2.f(purchase, "$it");
        zf.e0_2.f(billingViewModel, "this$0");
        zf.e0_2.f(billingResult, "billingResult");
        // The callback is invoked only when the result code is 0 and `purchase.a()` returns 1. In
        // every other case nothing is reported, not even false.
        if (billingResult.a == 0 && purchase.a() == 1) {
            nf.l_2 callback = billingViewModel.onResultCallback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void d(wc.b_2 value) {
        wc.a_2.a_3 firstHandler = (wc.a_2.a_3) this.first;
        wc.a_2.a_3 secondHandler = (wc.a_2.a_3) this.second;
        ca.n_2 ignored = bc.s_2.c;
        // The same value goes to both handlers, first then second. An exception from the first
        // stops the second from running.
        firstHandler.d(value);
        secondHandler.d(value);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetcher = (com.google.firebase.remoteconfig.internal.b_2) this.first;
        Date date = (Date) this.second;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.k;
        Objects.requireNonNull(fetcher);
        // The fetch outcome is written under `settings.b`'s lock. Success stores -1 together with
        // the time from `date`, a `dd.e_2` failure stores 2, and any other failure stores 1. A
        // failed task with a null exception writes nothing.
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            if (e != null) {
                if (e instanceof dd.e_2) {
                    com.google.firebase.remoteconfig.internal.c_2 settings = fetcher.h;
                    synchronized (settings.b) {
                        settings.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 settings = fetcher.h;
                    synchronized (settings.b) {
                        settings.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        } else {
            com.google.firebase.remoteconfig.internal.c_2 settings = fetcher.h;
            synchronized (settings.b) {
                settings.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        // The task is returned unchanged, so the next continuation sees the same result or
        // failure.
        return task;
    }
}
