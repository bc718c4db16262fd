/*
 * Packs a target, a payload and an integer kind into one Runnable, so a single class can serve as
 * many small callbacks. run switches on kind and casts target and payload to the types that branch
 * expects. Passing the wrong pair for a kind fails with ClassCastException. Most branches make one
 * or two calls on recorder, audio, codec, preview, view, fragment or lifecycle objects. Kind 17
 * chains by posting a new DispatchTask of kind 18 to an executor. Kind 28 ends by throwing.
 */
package camera.pipeline;

import a0.z0_2;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.fragment.app.m0_2;

import d0.m1_2;
import d0.n0_2;
import d0.w1_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import nativecrash.CallbackDispatcher;

import q0.b0_2;
import q0.c0_2;
import q0.j0_2;
import q0.k0_2;

import app.camera.Resource;

import zf.e0_2;

/**
 * Runs one of several small tasks, chosen by {@code kind}, on {@code target} and {@code payload}.
 */
public final class DispatchTask implements Runnable{
    /**
     * Selects the branch in run. The field is final, so a task always runs the same branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The arguments come in the order target, payload, kind, which differs from the field order.
     */
    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // No case breaks. Each one returns or throws, so no branch falls through into the next.
        switch (kind) {
            case 2:
                final q0.w_2 stateRecorder = (q0.w_2) target;
                final k0_2.a_2 newState = (k0_2.a_2) payload;
                // The previous state is read before the overwrite so the two can be compared. A
                // repeat of the same state is only logged.
                final k0_2.a_2 oldState = stateRecorder.G;
                stateRecorder.G = newState;
                if (oldState != newState) {
                    a0.k0_2.a("Recorder", "Video source has transitioned to state: " + newState);
                    if (newState == k0_2.a_2.INACTIVE) {
                        // For INACTIVE, n() runs only while r is null. When r is set, this branch
                        // does nothing.
                        if (stateRecorder.r != null) {
                        } else {
                            stateRecorder.n();
                        }
                    } else if (newState == k0_2.a_2.ACTIVE_NON_STREAMING &&
                            stateRecorder.H != null && stateRecorder.H.cancel(false) &&
                            stateRecorder.t_3 != null) {
                        // Short-circuiting means cancel(false) is tried only when H exists. t_3 is
                        // checked only after cancel returns true.
                        q0.w_2.l(stateRecorder.t_3);
                    }
                } else {
                    a0.k0_2.a("Recorder", "Video source transitions to the same state: " + newState);
                }
                return;
            case 3:
                final q0.w_2 executingRecorder = (q0.w_2) target;
                final x0.i_2 encoder = (x0.i_2) payload;
                // The encoder is not touched on this thread. It is wrapped with tag 21 and handed
                // to the recorder's executor d.
                executingRecorder.d.execute(
                        new androidx.activity.g_2(encoder, 21)
                );
                return;
            case 4:
                final b0_2 holder = (b0_2) target;
                final n0_2 candidate = (n0_2) payload;
                // This is an identity check. L() runs only if the candidate is still the holder's
                // current n, so a callback for a replaced object has no effect.
                if (candidate == holder.n)                     {
                    holder.L();
                }
                return;
            case 5:
                final c0_2 registrant = (c0_2) target;
                final w1_2.b_2 registry = (w1_2.b_2) payload;
                Objects.requireNonNull(registrant);
                registry.l(registrant);
                return;
            case 6:
                final j0_2 surfaceHolder = (j0_2) target;
                final Surface surface = (Surface) payload;
                surfaceHolder.h.a(surface);
                return;
            case 7:
                final t0.c_2 releasingSource = (t0.c_2) target;
                final g1.b_2.a_2 releaseCompleter = (g1.b_2.a_2) payload;
                Objects.requireNonNull(releasingSource);
                try {
                    // Resource.b turns state g into a number. Only 0 or 1 trigger the release
                    // steps. Any other state skips them and the completer still reports success.
                    int releaseState = Resource.b(releasingSource.g);
                    if (releaseState == 0 || releaseState == 1)                         {
                        // Clears settings with b(null), releases e and d, calls e(), then moves to
                        // state 3, in that order.
                        releasingSource.b(null);
                        releasingSource.e.release();
                        releasingSource.d.release();
                        releasingSource.e();
                        releasingSource.d(3);
                    }
                    releaseCompleter.b(null);
                } catch (Throwable releaseError) {
                    // Any Throwable raised during release, including Errors, is passed to the
                    // completer instead of escaping run.
                    releaseCompleter.e(releaseError);
                }
                return;
            case 8:
                final t0.c_2 paramSource = (t0.c_2) target;
                final s0.c_2 settings = (s0.c_2) payload;
                int paramState = Resource.b(paramSource.g);
                // States 0 and 1 apply the settings, state 2 throws AssertionError, and any other
                // state is ignored.
                if (paramState != 0 && paramState != 1) {
                    if (paramState == 2)                         {
                        throw new AssertionError("AudioSource is released");
                    }
                } else if (paramSource.l != settings)                    {
                    paramSource.b(settings);
                }
                return;
            case 9:
                // Copies the audio source's t into K of the callback's b. The payload is cast to
                // q0.u_2 to reach that field.
                final t0.c_2 audioSource = (t0.c_2) target;
                final t0.c_2.c_3 sourceCallback = (t0.c_2.c_3) payload;
                ((q0.u_2) sourceCallback).b.K = audioSource.t;
                return;
            case 10:
                final q0.u_2 errorCallback = (q0.u_2) target;
                final Throwable error = (Throwable) payload;
                Objects.requireNonNull(errorCallback);
                a0.k0_2.d("Recorder", "Error occurred after audio source started.", error);
                // Every error is logged. Only t0.d_2 instances are passed on to the consumer a.
                if (error instanceof t0.d_2)                     {
                    errorCallback.a.accept(error);
                }
                return;
            case 11:
                final x0.r_2 pendingCodec = (x0.r_2) target;
                final g1.b_2.a_2 pendingCompleter = (g1.b_2.a_2) payload;
                // Drops the completer from the codec's pending collection l.
                pendingCodec.l.remove(pendingCompleter);
                return;
            case 12:
                final x0.r_2 bufferCodec = (x0.r_2) target;
                final x0.y_2 pendingItem = (x0.y_2) payload;
                // Drops the item from the codec's collection m.
                bufferCodec.m.remove(pendingItem);
                return;
            case 13:
                final x0.r_2.b_2 inputSource = (x0.r_2.b_2) target;
                final m1_2.a_2 observer = (m1_2.a_2) payload;
                Map observers = inputSource.a;
                // A null observer throws here, before the map is changed.
                Objects.requireNonNull(observer);
                observers.remove(observer);
                return;
            case 14:
                final m1_2.a_2 stateObserver = (m1_2.a_2) target;
                final s0.c_2.a_2 state = (s0.c_2.a_2) payload;
                stateObserver.a(state);
                return;
            case 15:
                // Only the entry's key is used, as the observer. Its value is ignored.
                final Map.Entry entry = (Map.Entry) target;
                final s0.c_2.a_2 entryState = (s0.c_2.a_2) payload;
                ((m1_2.a_2) entry.getKey()).a(entryState);
                return;
            case 16:
                final x0.r_2.c_2 errorHandler = (x0.r_2.c_2) target;
                final MediaCodec.CodecException codecError = (MediaCodec.CodecException) payload;
                // States 0, 7 and 8 ignore the error. States 1 to 6 report it with code 1 and the
                // exception's message. Any other value throws IllegalStateException.
                switch (Resource.b(errorHandler.this$0.t_3)) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        errorHandler.this$0.d(1, codecError.getMessage(), codecError);
                        return;
                    default:
                        throw new IllegalStateException("Unknown state: " + androidx.activity.j_2.g(errorHandler.this$0.t_3));
                }
            case 17:
                final x0.r_2.c_2 formatHandler = (x0.r_2.c_2) target;
                final MediaFormat outputFormat = (MediaFormat) payload;
                // Once flag i is set, format changes are logged and dropped without checking the
                // state.
                if (formatHandler.i) {
                    a0.k0_2.i(formatHandler.this$0.a, "Receives onOutputFormatChanged after codec is reset.");
                } else {
                    switch (Resource.b(formatHandler.this$0.t_3)) {
                        case 0:
                        case 7:
                        case 8:
                            return;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            final x0.j_2 callback;
                            Executor executor;
                            // Reads callback r and executor s together under lock b so the pair
                            // matches.
                            synchronized (formatHandler.this$0.b)                                 {
                                callback = formatHandler.this$0.r;
                                executor = formatHandler.this$0.s;
                            }
                            try {
                                // The callback becomes the new task's target and the format its
                                // payload, so kind 18 delivers it on the supplied executor.
                                executor.execute(new DispatchTask(callback, outputFormat, 18));
                            } catch (RejectedExecutionException rejected) {
                                // A rejected post is logged rather than rethrown, and the format
                                // change is lost.
                                a0.k0_2.d(formatHandler.this$0.a, "Unable to post to the supplied executor.", rejected);
                            }
                            return;
                        default:
                            throw new IllegalStateException("Unknown state: " + androidx.activity.j_2.g(formatHandler.this$0.t_3));
                    }
                }
                return;
            case 18:
                final x0.j_2 formatCallback = (x0.j_2) target;
                final MediaFormat changedFormat = (MediaFormat) payload;
                int formatHandlerValue = x0.r_2.c_2.k;
                // The callback receives the format wrapped in a CallbackDispatcher with tag 12,
                // not the raw MediaFormat.
                formatCallback.a(new CallbackDispatcher(changedFormat, 12));
                return;
            case 19:
                final x0.j_2 bufferCallback = (x0.j_2) target;
                final x0.h_2 encodedData = (x0.h_2) payload;
                int bufferHandlerValue = x0.r_2.c_2.k;
                // Hands the encoded data straight to the callback's c on the current thread.
                bufferCallback.c(encodedData);
                return;
            case 20:
                final x0.i_2.b_2.a_2 surfaceCallback = (x0.i_2.b_2.a_2) target;
                final Surface inputSurface = (Surface) payload;
                surfaceCallback.a(inputSurface);
                return;
            case 21:
                final PreviewView$a provider = (PreviewView$a) target;
                final z0_2 previewRequest = (z0_2) payload;
                // Forwards the preview request to l of the outer PreviewView.
                provider.this$0.l.a(previewRequest);
                return;
            case 22:
                final androidx.camera.view.f surfaceImpl = (androidx.camera.view.f) target;
                final z0_2 finishedRequest = (z0_2) payload;
                z0_2 currentRequest = surfaceImpl.h;
                // h and g are cleared only when the finished request is the current one. A stale
                // request leaves them as they are.
                if (currentRequest != null && currentRequest == finishedRequest) {
                    surfaceImpl.h = null;
                    surfaceImpl.g = null;
                }
                androidx.camera.view.c_2.a_2 listener = surfaceImpl.l;
                // The listener is notified whether or not the request matched. It is then cleared
                // so it fires at most once.
                if (listener != null) {
                    ((g_2) listener).a();
                    surfaceImpl.l = null;
                }
                return;
            case 23:
                final PreviewView.d_2 frameCallback = (PreviewView.d_2) target;
                SurfaceTexture texture = (SurfaceTexture) payload;
                texture.getTimestamp();
                frameCallback.a();
                return;
            case 24:
                final o1.y_2 tagHolder = (o1.y_2) target;
                final View[] views = (View[]) payload;
                // A tag id of -1 means that tag is skipped. p receives the current
                // System.nanoTime() on every view, while q is reset to null.
                if (tagHolder.p != -1)
                    for (View view : views)
                        view.setTag(tagHolder.p, System.nanoTime());

                if (tagHolder.q != -1)
                    for (View view : views)
                        view.setTag(tagHolder.q, null);

                return;
            case 25:
                final w1.d_2.e_2 fontCallback = (w1.d_2.e_2) target;
                final Typeface typeface = (Typeface) payload;
                fontCallback.e(typeface);
                return;
            case 26:
                final androidx.fragment.app.e_2.c_2 transitionInfo = (androidx.fragment.app.e_2.c_2) target;
                final m0_2.c_2 operation = (m0_2.c_2) payload;
                final int transitionFlag = androidx.fragment.app.e_2.g;
                e0_2.f(transitionInfo, "$transitionInfo");
                e0_2.f(operation, "$operation");
                transitionInfo.a();
                // The verbose log is written only when t_2.N(2) returns true.
                if (androidx.fragment.app.t_2.N(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                return;
            case 27:
                final t2.b_2.c_2 policy = (t2.b_2.c_2) target;
                final t2.l_2 violation = (t2.l_2) payload;
                final t2.b_2 strictMode = t2.b_2.a;
                e0_2.f(policy, "$policy");
                e0_2.f(violation, "$violation");
                // Runs a() on the policy's b.
                policy.b.a();
                return;
            case 28:
                String violatingName = (String) target;
                t2.l_2 deathViolation = (t2.l_2) payload;
                final t2.b_2 strictModeInstance = t2.b_2.a;
                e0_2.f(deathViolation, "$violation");
                // Logs the violation at error level and then throws it, so the task ends
                // abnormally on whatever thread runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violatingName, deathViolation);
                throw deathViolation;
            default:
                // Reached for any kind not handled above, such as 0, 1 or a negative value. target
                // is then a lifecycle dispatcher and payload a Runnable passed to its c.
                final androidx.lifecycle.f dispatcher = (androidx.lifecycle.f) target;
                final Runnable runnable = (Runnable) payload;
                e0_2.f(dispatcher, "this$0");
                e0_2.f(runnable, "$runnable");
                dispatcher.c(runnable);
                return;
        }

    }
}
