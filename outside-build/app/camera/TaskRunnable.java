/*
 * Bundles three untyped arguments with an integer kind and, when run, casts them to the types the
 * chosen branch expects and performs that branch's step. Many branches are camera work:
 * registering capture, audio and codec listeners with their executors, applying a rebuilt request,
 * swapping surface listeners, and stopping, flushing or restarting an encoder. The other branches
 * forward to methods in other libraries. Callers must pair each kind with arguments of the
 * matching types and order, since a mismatch shows up only as a ClassCastException inside run().
 * The instance keeps nothing beyond its final fields, so each run repeats the same step.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.d6_2;
import com.inmobi.media.fb_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.pd_2;
import com.inmobi.media.w6_2;
import com.inmobi.media.w8_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import camera.audio.AudioSourceHolder;
import camera.audio.AudioStreams;
import camera.audio.BufferedAudioStream;
import camera.compat.SessionHolder;
import camera.compat.SurfaceHelper;
import camera.core.CameraLog;
import camera.core.Pipeline;
import camera.core.SurfaceRequestHandle;
import camera.encoder.CallbackTask;
import camera.encoder.CodecController;
import camera.encoder.ErrorCallback;
import camera.impl.CaptureCallback;
import camera.impl.RequestToken;
import camera.impl.ResultDispatcher;
import camera.impl.SurfaceSource;
import camera.impl.SurfaceUpdater;
import camera.pipeline.BooleanCondition;
import camera.pipeline.CaptureCallbacks;
import camera.pipeline.DispatchTask;
import camera.pipeline.RequestBuilder;
import camera.stream.SourceState;
import camera.threads.ThreadChecks;
import data.SqlTask;
import errors.RequestError;
import errors.SdkException;
import errors.ServiceException;
import functions.NoArgCallback;
import functions.OneArgCallback;
import util.Checks;

import org.json.JSONObject;

/**
 * A no-arg runnable that runs one of several tasks, selected by its kind, on three captured
 * arguments.
 */
@SuppressWarnings({
        "unchecked", // The actual type correctness is maintained by callers.
        "rawtypes"
})
public final class TaskRunnable implements Runnable {

    // Selects the branch in run(); each branch fixes which types first, second and third must
    // hold, and in what order.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(final Object first, final Object second, final Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Takes the executor last and stores it as the second argument.
     */
    public TaskRunnable(final Object first, final Object third, final Executor executor, int kind) {
        // Overload resolution picks this constructor whenever the third argument's static type is
        // Executor, and its middle argument then ends up in third. This lets callers of kinds that
        // read an executor from second, such as 0, 8, 9, 11 and 12, pass the executor last.
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = executor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CaptureController _this = (CaptureController) first;
                Executor executor = (Executor) second;
                CaptureCallback captureCallback = (CaptureCallback) third;
                // The callback is added to the list and mapped to its executor in the same step,
                // so every listed callback has an executor to be called on.
                CaptureController.CallbackRegistry registry = _this.registry;
                registry.callbacks.add(captureCallback);
                registry.executors.put(captureCallback, executor);
                break;
            }
            case 1: {
                SessionHolder.Entry _this = (SessionHolder.Entry) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                SurfaceHelper.notifySurfacePrepared(_this.callback, session, surface);
                break;
            }
            case 2: {
                Pipeline pipeline = (Pipeline) first;
                RequestBuilder requestBuilder = (RequestBuilder) second;
                RequestToken requestToken = (RequestToken) third;
                // Throws unless on the main thread, before the pipeline is read or changed.
                ThreadChecks.checkMainThread();
                // Only apply the result if the token still belongs to the current request.
                if (requestToken == pipeline.currentToken()) {
                    // The token is compared with the current one by identity. If a newer request
                    // has replaced it, the built result is dropped and no refresh happens.
                    pipeline.builtRequest = requestBuilder.build(requestToken);
                    pipeline.refreshInternal();
                }
                break;
            }
            case 3: {
                SurfaceUpdater captureActive = (SurfaceUpdater) first;
                SurfaceUpdater.Listener oldListener = (SurfaceUpdater.Listener) second;
                SurfaceUpdater.Listener newListener = (SurfaceUpdater.Listener) third;
                // A null old listener makes this a plain add. Otherwise the old listener is
                // removed before the new one is added, so the two are never registered together.
                if (oldListener != null) {
                    captureActive.listeners.removeListener(oldListener);
                }
                captureActive.listeners.addListener(newListener);
                break;
            }
            case 4: {
                BooleanCondition condition = (BooleanCondition) first;
                Runnable actionIfTrue = (Runnable) second;
                Runnable actionIfFalse = (Runnable) third;
                // The flag is read when the task runs, not when it was built, so a change made in
                // between selects the other action.
                if (condition.matched) {
                    actionIfTrue.run();
                } else {
                    actionIfFalse.run();
                }
                break;
            }
            case 6: {
                CaptureCallbacks _this = (CaptureCallbacks) first;
                RequestBuilder requestBuilder = (RequestBuilder) second;
                Map.Entry entry = (Map.Entry) third;
                _this.invokeOnUserExecutor(requestBuilder, entry);
                break;
            }
            case 7: {
                AtomicBoolean cancelled = (AtomicBoolean) first;
                SurfaceSource.SurfaceUpdateCallback callback = (SurfaceSource.SurfaceUpdateCallback) second;
                CaptureCallback captureCallback = (CaptureCallback) third;
                // Throws unless on the main thread. The flag is set before onUpdate, so the
                // callback, and anything it triggers, already sees the update as cancelled.
                Checks.checkState(ThreadChecks.isMainThread(),
                        "Surface update cancellation should only occur on main thread.");
                cancelled.set(true);
                callback.onUpdate(captureCallback);
                break;
            }
            case 8: {
                AudioSourceHolder holder = (AudioSourceHolder) first;
                Executor executor = (Executor) second;
                AudioSourceHolder.Callback callback = (AudioSourceHolder.Callback) third;
                int state = StateIndex.of(holder.state);
                // Index 0 stores the executor and the callback, and index 1 or 2 throws an
                // AssertionError. Any other index ignores the call without storing or throwing.
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    holder.callbackExecutor = executor;
                    holder.callback = callback;
                }
                break;
            }
            case 9: {
                BufferedAudioStream stream = (BufferedAudioStream) first;
                AudioStreams.Listener listener = (AudioStreams.Listener) third;
                Executor executor = (Executor) second;
                // The listener is registered on the stream's source together with the executor it
                // will be called on.
                stream.source.addListener(listener, executor);
                break;
            }
            case 10: {
                // Stop/Flush
                CodecController codecController = (CodecController) first;
                List encodedData = (List) second;
                Runnable epilogue = (Runnable) third;
                // In state 8 the codec is neither flushed nor stopped, though the epilogue and the
                // state handling below still run.
                if (codecController.state != 8) {
                    if (!encodedData.isEmpty()) {
                        CameraLog.debug(codecController.tag, "encoded data and input buffers are returned");
                    }
                    // A surface-input codec with no pending stop request is flushed and marked
                    // flushed rather than stopped; every other case stops the codec.
                    if (codecController.input instanceof CodecController.SurfaceInput
                            && !codecController.stopRequested) {
                        codecController.codec.flush();
                        codecController.flushed = true;
                    } else {
                        codecController.codec.stop();
                    }
                }
                if (epilogue != null) {
                    epilogue.run();
                }
                // The state is read after the epilogue has run, so a state change made by the
                // epilogue decides the branch taken below.
                int state = codecController.state;
                if (state == 7) {
                    codecController.release();
                } else {
                    // A flushed codec skips reset. For example, from state 6 with flushed false
                    // this resets, sets state 1, then starts and pauses; from state 5 it resets,
                    // sets state 1 and starts; from state 7 it only releases and sets no state.
                    if (!codecController.flushed) {
                        codecController.reset();
                    }
                    codecController.setState(1);
                    if (state == 5 || state == 6) {
                        codecController.start();
                        if (state == 6) {
                            codecController.pause();
                        }
                    }
                }
                break;
            }
            case 11: {
                CodecController.Callbacks callbacks = (CodecController.Callbacks) first;
                Executor userExecutor = (Executor) second;
                ResultDispatcher.Listener listener = (ResultDispatcher.Listener) third;
                Map listeners = callbacks.listeners;
                // Both null checks run before put, so a null listener or executor throws without
                // registering anything.
                Objects.requireNonNull(listener);
                Objects.requireNonNull(userExecutor);
                listeners.put(listener, userExecutor);
                SourceState.Status status = callbacks.currentStatus;
                // The new listener receives the current status right away on its own executor, so
                // it does not have to wait for the next change.
                userExecutor.execute(new DispatchTask(listener, status, 14));
                break;
            }
            case 12: {
                CodecController.ErrorHandler errorHandler = (CodecController.ErrorHandler) first;
                Executor userExecutor = (Executor) second;
                ErrorCallback errorCallback = (ErrorCallback) third;
                // In state 8 the error is not reported. Otherwise a rejected post is logged and
                // dropped instead of being thrown to the caller.
                if (errorHandler.controller.state != 8) {
                    try {
                        userExecutor.execute(new CallbackTask(errorCallback, 2));
                    } catch (RejectedExecutionException e) {
                        CameraLog.warn(errorHandler.controller.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                break;
            }
            case 13: {
                androidx.camera.view.d_2 surfaceView = (androidx.camera.view.d_2) first;
                SurfaceRequestHandle surfaceRequest = (SurfaceRequestHandle) second;
                androidx.camera.view.c_2.a_2 callback = (androidx.camera.view.c_2.a_2) third;
                androidx.camera.view.d_2.b_2 holder = surfaceView.f;
                // holder.a() is called before the flag is checked. When h is set, it is cleared
                // and the request is declined and completed with null, so the request is never
                // kept.
                holder.a();
                if (holder.h) {
                    holder.h = false;
                    surfaceRequest.decline();
                    surfaceRequest.completion.complete(null);
                } else {
                    holder.b = surfaceRequest;
                    holder.d = callback;
                    Size resolution = surfaceRequest.resolution;
                    holder.a = resolution;
                    holder.g = false;
                    // When holder.b() is false, the view's surface holder is given the request's
                    // resolution, so a 1920 by 1080 request calls setFixedSize(1920, 1080).
                    if (!holder.b()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        holder.this$0.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                break;
            }
            case 14: {
                EmojiCompatInitializer.b_2 initCallback = (EmojiCompatInitializer.b_2) first;
                androidx.emoji2.text.e_2.h_2 loadCallback = (androidx.emoji2.text.e_2.h_2) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    androidx.emoji2.text.e_2.c_2 config = androidx.emoji2.text.c_2.a(initCallback.a);
                    if (config == null) {
                        // This throw is caught by the catch below, as is any failure from the cast
                        // or the load call, so every failure reaches loadCallback and shuts the
                        // pool down.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.j_2.b_2 loader = (androidx.emoji2.text.j_2.b_2) config.a;
                    // The executor is assigned while holding the loader's lock object d, before
                    // the load starts.
                    synchronized (loader.d) {
                        loader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.f(loadCallback, threadPoolExecutor));
                } catch (Throwable t) {
                    loadCallback.a(t);
                    threadPoolExecutor.shutdown();
                }
                break;
            }
            case 15: {
                List awaitingContainerChanges = (List) first;
                androidx.fragment.app.m0_2.c_2 operation = (androidx.fragment.app.m0_2.c_2) second;
                androidx.fragment.app.e_2 controller = (androidx.fragment.app.e_2) third;
                // The step runs only while the operation is still listed, and it removes the
                // operation first, so a second run for the same operation does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    View mView = operation.c.mView;
                    androidx.fragment.app.m0_2.c_2.b_2 finalState = operation.a;
                    finalState.a(mView);
                }
                break;
            }
            case 16: {
                androidx.fragment.app.h0_2 impl = (androidx.fragment.app.h0_2) first;
                View view = (View) second;
                Rect lastInEpicenterRect = (Rect) third;
                impl.g(view, lastInEpicenterRect);
                break;
            }
            case 17: {
                androidx.fragment.app.m0_2 _this = (androidx.fragment.app.e_2) first;
                View viewToAnimate = (View) second;
                androidx.fragment.app.e_2.b_2 animationInfo = (androidx.fragment.app.e_2.a_2) third;
                // The container ends the view's transition before animationInfo.a() runs.
                _this.a.endViewTransition(viewToAnimate);
                animationInfo.a();
                break;
            }
            case 18: {
                SqlTask sqlTask = (SqlTask) first;
                String sql = (String) second;
                List inputArguments = (List) third;
                sqlTask.queryCallback.onQuery();
                break;
            }
            // This branch and kinds 23 to 28 only hand their three arguments, in order, to methods
            // in other libraries.
            case 19:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) first,
                        (com.applovin.impl.sdk.network.d_2) second, (AppLovinPostbackListener) third);
                break;
            case 20: {
                com.facebook.login.b_2 _this = (com.facebook.login.b_2) first;
                com.facebook.login.p_2.e_2 request = (com.facebook.login.p_2.e_2) second;
                Bundle values = (Bundle) third;
                // On success t gets the values and a null error. An SdkException from l or from
                // that first t call leads to a call of t with null values and the exception.
                try {
                    _this.l(request, values);
                    _this.t(request, values, null);
                } catch (SdkException e) {
                    _this.t(request, null, e);
                }
                break;
            }
            case 21: {
                com.facebook.login.w_2 _this = (com.facebook.login.w_2) first;
                com.facebook.login.p_2.e_2 request = (com.facebook.login.p_2.e_2) second;
                Bundle extras = (Bundle) third;
                try {
                    _this.l(request, extras);
                    _this.x(request, extras);
                } catch (ServiceException ex) {
                    RequestError requestError = ex.error;
                    _this.w(request, requestError.errorType, requestError.errorMessage(),
                              String.valueOf(requestError.statusCode));
                } catch (SdkException e) {
                    _this.w(request, null, e.getMessage(), null);
                }
                break;
            }
            case 22: {
                BiConsumer consumer = (BiConsumer) first;
                String namespace = (String) second;
                com.google.firebase.remoteconfig.internal.a_2 container =
                        (com.google.firebase.remoteconfig.internal.a_2) third;
                consumer.accept(namespace, container);
                break;
            }
            case 23:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) first, (NoArgCallback) second,
                        (OneArgCallback) third);
                break;
            case 24:
                com.inmobi.ads.controllers.e_2.v((com.inmobi.ads.controllers.a_2) first,
                        (com.inmobi.ads.controllers.e_2) second, (InMobiAdRequestStatus) third);
                break;
            case 25:
                d6_2.a((d6_2) first, (ib_2) second, (Context) third);
                break;
            case 26:
                fb_2.a((fb_2) first, (w6_2) second, (JSONObject) third);
                break;
            case 27:
                com.inmobi.media.h2_2.b_2.a((com.inmobi.media.f2_2) first, (com.inmobi.media.h2_2.b_2) second,
                        (Handler) third);
                break;
            case 28:
                o8_2.a((o8_2) first,
                        (w8_2) second,
                        (ViewGroup) third);
                break;
            // Any kind not matched above, including 5, negative values and values over 28, reaches
            // this branch, and its arguments are cast to these types.
            default:
                pd_2.b((InMobiUnifiedIdInterface) first,
                        (JSONObject) second,
                        (Error) third);
                break;
        }
    }
}
