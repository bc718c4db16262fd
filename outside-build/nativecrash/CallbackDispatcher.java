/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer tag. Each interface method casts the target to the type it expects and, where
 * several bodies share one method, switches on the tag to choose one. The bodies cover activity
 * results and permission grants, loading a packed tensor file into a model, a rating dialog,
 * camera future completers, an HTTP transport post, store tasks, IME content commits and task
 * continuations. Target and tag must be paired at construction to match the method later called,
 * because a mismatched target fails its cast with a ClassCastException.
 */
package nativecrash;

import ads.EmptyRewardListener;
import ads.RewardedAdManager;

import analytics.EventLogger;

import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.m0_2;

import app.camera.CameraController;
import app.camera.CameraTask;
import app.camera.CapturePipeline;
import app.camera.DispatchCallback;
import app.camera.MeteringControl;
import app.camera.PreCaptureCallback;

import app.dialogs.AppPreferences;
import app.dialogs.AppUtils;
import app.dialogs.ExitDialogFragment;

import appevents.EventConfig;

import appset.AppSetIdFetcher;

import bundle.Retries;

import camera.audio.AudioInput;
import camera.core.CameraControls;
import camera.core.PreviewUseCase;
import camera.core.StringBuilders;
import camera.executors.CameraExecutors;
import camera.executors.HandlerExecutor;
import camera.futures.FutureUtils;
import camera.impl.CaptureSpec;
import camera.impl.DeferredSurface;
import camera.interop.Resource;
import camera.options.CaptureOptions;
import camera.pipeline.DispatchTask;
import camera.pipeline.OutputSurface;
import camera.pipeline.SurfaceLink;
import camera.video.Reflection;

import com.example.scientific.calculator.customviews.CalculatorEditText;
import com.example.scientific.calculator.ui.fragments.HomeFragment;
import com.facebook.internal.k_2;
import com.facebook.login.p_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import content.ContentPayload;
import content.ViewContent;

import crash.common.CrashUtils;
import crash.common.ReportCoordinator;
import crash.common.SessionReport;

import deferred.DeferredValue;
import deferred.ValueProvider;

import downloads.FileFetchTask;

import encoders.EncoderException;

import events.ProcessingOptions;

import futures.FutureAdapter;
import futures.ListenableFuture;

import input.CommitContentListener;
import input.InputContent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import ml.IntegrityChecker;
import ml.Model;
import ml.Tensor;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import picker.CaptureLauncher;

import signals.CancelSignal;

import tasks.SchedulerInitializer;
import tasks.UploadTask;

import text.CharsetConstants;

import tracking.ViewTracker;

import transport.cct.HttpTransportBackend;
import transport.cct.model.LogResponse;
import transport.cct.model.ResponseParser;
import transport.logging.TransportLog;
import transport.runtime.DeliveryContext;
import transport.store.EventDatabase;
import transport.store.MetricsDatabase;
import transport.store.StoreTasks;
import transport.sync.SyncGuard;

import widgets.RatingView;

// Shared callback implementation; the tag selects which callback body runs.
public final class CallbackDispatcher implements DeferredValue.Handler, Continuation, SuccessContinuation, ViewTracker.Listener, OnSuccessListener, EventListener.Factory, FutureAdapter.Resolver, CancelSignal.Listener, PreviewUseCase.SurfaceCallback, CommitContentListener, Retries.Step, androidx.activity.result.b_2, CalculatorEditText.OnTextSizeChangeListener, RatingView.OnRatingChangeListener, k_2.a_2, FileFetchTask.Callback, p_2.d_2, SyncGuard.Section, StoreTasks.Producer {

    /**
     * Object that each body casts to the type it needs; it is final, so one dispatcher always acts
     * on the same target.
     */
    public final Object target;

    /**
     * Chooses the body in methods that switch on it; methods with a single body ignore it, so any
     * tag works there.
     */
    public final int tag;

    @Override
    public void a(Object obj) {
        // Tag 16 handles an activity result for CaptureLauncher; every other tag treats the
        // argument as a Boolean permission outcome for HomeFragment.
        switch (this.tag) {
            case 16:
                CaptureLauncher this$0 = (CaptureLauncher) this.target;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int i2 = CaptureLauncher.REQUEST_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a result field equal to -1 counts as success; any other value reports
                // cancellation to the callback.
                if (result.a == -1) {
                    Intent intent = result.b;
                    // The returned intent's data URI is preferred; when the intent or its data is
                    // null, the URI stored in outputUri beforehand is reported instead.
                    Uri data = intent == null ? null : intent.getData();
                    if (data == null) {
                        data = this$0.outputUri;
                    }
                    this$0.callback.onResult(data);
                } else {
                    this$0.callback.onCancelled();
                }
                return;
            default:
                HomeFragment this$02 = (HomeFragment) this.target;
                // Unboxing means a null argument would throw a NullPointerException here rather
                // than count as denied.
                boolean isGie = (Boolean) obj;
                int i3 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // When granted, the event is logged, a rewarded ad load starts with a listener
                // that ignores rewards, and navigation proceeds without waiting for the ad.
                if (isGie) {
                    EventLogger.logEvent("home_screen_ai_button");
                    RewardedAdManager rewardedAdManager = RewardedAdManager.INSTANCE;
                    androidx.fragment.app.k_2 requireActivity = this$02.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String string = this$02.getString(R.string.math_rewarded);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.math_rewarded)");
                    rewardedAdManager.loadRewardedAd(requireActivity, string, EmptyRewardListener.INSTANCE);
                    androidx.navigation.fragment.a_2.a(this$02).k(R.id.action_homeActivity_to_imageAIFragment, null, null);
                } else if (!this$02.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    AppUtils.showSettingsDialog(this$02, "", new HomeFragment.OpenSettingsAction(this$02));
                } else {
                    androidx.fragment.app.k_2 requireActivity2 = this$02.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    AppUtils.showToast(requireActivity2, "Camera permission denied");
                }
                return;
        }
    }

    @Override
    public void applyRulesFromFile(File file2) {
        List<IntegrityChecker.TaskHandler> slaves = (List) this.target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file2, "file");
        Objects.requireNonNull(Model.COMPANION);
        HashMap<String, Tensor> hashMap = null;
        // Layout: 4-byte little-endian header length, a JSON header mapping names to shapes, then the float data
        try {
            InputStream fin = new FileInputStream(file2);
            int fLength = fin.available();
            DataInputStream in = new DataInputStream(fin);
            byte[] buffer = new byte[fLength];
            in.readFully(buffer);
            in.close();
            // Files shorter than 4 bytes leave hashMap null, so no model is built.
            if (fLength >= 4) {
                ByteBuffer wrapped = ByteBuffer.wrap(buffer, 0, 4);
                wrapped.order(ByteOrder.LITTLE_ENDIAN);
                int headerSize = wrapped.getInt();
                // Tensor data starts right after the header: a header length of 20 gives a first
                // data offset of 24.
                int offset = headerSize + 4;
                // If the declared header runs past the end of the file, hashMap stays null.
                if (fLength >= offset) {
                    JSONObject header = new JSONObject(new String(buffer, 4, headerSize, CharsetConstants.DEFAULT_CHARSET));
                    JSONArray jArray = header.names();
                    int jArraySz = jArray.length();
                    String[] names = new String[jArraySz];
                    int i3 = jArraySz - 1;
                    if (i3 >= 0) {
                        int i4 = 0;
                        while (true) {
                            int i5 = i4;
                            i4 = i5 + 1;
                            names[i5] = jArray.getString(i5);
                            if (i4 > i3) {
                                break;
                            }
                        }
                    }
                    // Data blocks are read in sorted name order, not JSON order: names "w" and "b"
                    // are read as "b" first, then "w".
                    if (jArraySz > 1) {
                        Arrays.sort(names);
                    }
                    HashMap<String, Tensor> map = new HashMap<>();
                    int i6 = 0;
                    while (true) {
                        if (i6 >= jArraySz) {
                            hashMap = map;
                            break;
                        }
                        String name = names[i6];
                        i6++;
                        if (name == null) {
                            continue;
                        }
                        JSONArray shapeArray = header.getJSONArray(name);
                        int shapesSz = shapeArray.length();
                        int[] shape = new int[shapesSz];
                        // Element count is the product of the shape: shape [2, 3] gives 6 floats,
                        // 24 bytes, and the offset advances by 24 for the next name. An empty
                        // shape gives one element.
                        int tLen = 1;
                        int i8 = shapesSz - 1;
                        if (i8 >= 0) {
                            int i9 = 0;
                            while (true) {
                                int i10 = i9;
                                i9 = i10 + 1;
                                shape[i10] = shapeArray.getInt(i10);
                                tLen *= shape[i10];
                                if (i9 > i8) {
                                    break;
                                }
                            }
                        }
                        int fieldLen = tLen * 4;
                        int newOffset = offset + fieldLen;
                        if (newOffset > fLength) {
                            // truncated data: the file is rejected
                            break;
                        }
                        // Each block is read little-endian like the header length, copying exactly
                        // tLen floats into the new tensor.
                        ByteBuffer wrapped2 = ByteBuffer.wrap(buffer, offset, fieldLen);
                        wrapped2.order(ByteOrder.LITTLE_ENDIAN);
                        Tensor tensor = new Tensor(shape);
                        FloatBuffer fb = wrapped2.asFloatBuffer();
                        fb.get(tensor.data, 0, tLen);
                        map.put(name, tensor);
                        offset = newOffset;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during reading or parsing discards every tensor parsed so far.
            hashMap = null;
        }
        // Keys listed in LAYER_NAMES are replaced by their mapped names and other keys are kept as
        // is; a listed key mapping to null drops the whole map, so no model is built.
        if (hashMap != null) {
            HashMap<String, Tensor> hashMap2 = new HashMap<>();
            HashMap hashMap_names_for_smash_layers = Model.LAYER_NAMES;
            for (Map.Entry<String, Tensor> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                if (hashMap_names_for_smash_layers.containsKey(entry.getKey())) {
                    key = (String) hashMap_names_for_smash_layers.get(entry.getKey());
                    if (key == null) {
                        hashMap2 = null;
                        break;
                    }
                }
                hashMap2.put(key, entry.getValue());
            }
            hashMap = hashMap2;
        }
        Model model = null;
        if (hashMap != null) {
            try {
                // A failing Model constructor is swallowed, leaving model null so no rule file is
                // fetched.
                model = new Model(hashMap, null);
            } catch (Exception e3) {
            }
        }
        if (model != null) {
            for (IntegrityChecker.TaskHandler checker : slaves) {
                // Each handler's key combines its useCase, an underscore, its version and "_rule".
                String str = StringBuilders.appendAndBuild(new StringBuilder().append(checker.useCase).append('_'), checker.version, "_rule");
                // All handlers share the one model; each fetch gets its own DispatchCallback
                // carrying its handler.
                IntegrityChecker.TaskHandler.FILE_LOADER.fetch(checker.source, str, new DispatchCallback(checker, model, 12));
            }
        }
    }

    @Override
    public void onRatingChanged(float rating, boolean fromUser) {
        ExitDialogFragment this$0 = (ExitDialogFragment) this.target;
        int i = ExitDialogFragment.DIALOG_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only user-made changes act; a rating set by code does nothing.
        if (fromUser) {
            AppPreferences appPreferences = null;
            // Ratings up to 3 stay in the app: 3.0 marks the rating as given, dismisses and calls
            // back with an empty string, while 3.5 takes the store branch.
            if (rating <= 3.0f) {
                AppPreferences appPreferences2 = this$0.appPreference;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                } else {
                    appPreferences = appPreferences2;
                }
                // The flag is stored in both branches before the dialog is dismissed.
                appPreferences.putBoolean("is_rating_given", true);
                this$0.dismiss();
                this$0.onResultCallback.invoke("");
            } else {
                AppPreferences appPreferences3 = this$0.appPreference;
                if (appPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                } else {
                    appPreferences = appPreferences3;
                }
                appPreferences.putBoolean("is_rating_given", true);
                androidx.fragment.app.k_2 requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Higher ratings open the store listing, then dismiss the dialog and finish this
                // activity and those below it in the task.
                AppUtils.openStoreListing(requireActivity);
                this$0.dismiss();
                this$0.requireActivity().finishAffinity();
            }
        }
    }

    @Override
    public void onNativeComponentReady(ValueProvider provider) {
        // Stores the component in the router's delegate; from then on the router forwards calls to
        // it instead of answering with the no-op session or false.
        NativeSessionRouter this$0 = (NativeSessionRouter) this.target;
        Objects.requireNonNull(this$0);
        CircularRevealWidget logger = CircularRevealWidget.INSTANCE;
        logger.debug("Crashlytics native component now available.");
        NativeComponent sessionComponent = (NativeComponent) provider.get();
        this$0.delegate.set(sessionComponent);
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Only case 8 returns this label.
        String str = "SurfaceOutputImpl close future complete";
        // Each case stores the completer or hands it to the work that will complete it, and
        // returns a string naming the operation.
        switch (this.tag) {
            case 0:
                CameraController this$0 = (CameraController) this.target;
                // Completion is left to a task run on the controller's executor, not done on the
                // calling thread.
                this$0.executor.execute(new CameraTask(this$0, completer, 1));
                return "updateSessionConfigAsync";
            case 1:
                CapturePipeline.PreCaptureTask task = (CapturePipeline.PreCaptureTask) this.target;
                MeteringControl meteringControl = task.controller.meteringControl;
                // The precapture trigger is submitted only while metering is active; otherwise the
                // completer fails at once with an inactive-camera exception.
                if (meteringControl.isActive) {
                    CaptureSpec.Builder builder = new CaptureSpec.Builder();
                    builder.templateType = meteringControl.template;
                    builder.useRepeatingSurface = true;
                    CaptureOptions.Builder optionsBuilder = new CaptureOptions.Builder();
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(optionsBuilder.build());
                    builder.addCallback(new PreCaptureCallback(completer));
                    meteringControl.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                } else {
                    completer.setException(new CameraControls.InactiveCameraException("Camera is not active."));
                }
                // The flag is set on both paths, including when the completer has already failed.
                task.result.isAePrecaptureTriggered = true;
                return "AePreCapture";
            case 2:
                ((CapturePipeline.ResultListener) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((CapturePipeline.TorchTask) this.target).controller.torchControl.enableTorch(completer, true);
                return "TorchOn";
            case 4:
                Resource this$02 = (Resource) this.target;
                this$02.completer = completer;
                return "WaitForRepeatingRequestStart[" + this$02 + "]";
            case 5:
                DeferredSurface this$03 = (DeferredSurface) this.target;
                Objects.requireNonNull(this$03);
                ScheduledExecutorService scheduledExecutorService = CameraExecutors.mainThreadExecutor();
                // The completer goes to a task run on the main-thread executor.
                CameraTask cameraTask = new CameraTask(this$03, completer, 23);
                ((HandlerExecutor) scheduledExecutorService).execute(cameraTask);
                // The label includes the current uptime, so each fetch gets its own label.
                return this$03 + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 6:
                // The target future's outcome is passed to this completer through the direct
                // executor, so it runs on whichever thread completes the source.
                FutureUtils.propagate(false, (ListenableFuture) this.target, completer, CameraExecutors.directExecutor());
                return "nonCancellationPropagating[" + ((ListenableFuture) this.target) + "]";
            case 7:
                ((SurfaceLink.SettableSurface) this.target).completer = completer;
                // The label holds the target's hash code to tell surfaces apart.
                return android.support.v4.media.b_2.c("SettableFuture hashCode: ").append(((SurfaceLink.SettableSurface) this.target).hashCode()).toString();
            case 8:
                ((OutputSurface) this.target).closeCompleter = completer;
                return str;
            case 11:
                AudioInput this$04 = (AudioInput) this.target;
                // Release runs on the audio input's own executor, which later completes the
                // completer.
                this$04.executor.execute(new DispatchTask(this$04, completer, 7));
                return "AudioSource-release";
            default:
                ((androidx.camera.view.f) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public Object execute() {
        // Tags 24 to 26 run store tasks on the target; any other tag reschedules work from the
        // event store.
        switch (this.tag) {
            case 24:
                return ((EventDatabase) this.target).cleanUp();
            case 25:
                ((UploadTask) this.target).metricsStore.reset();
                return null;
            case 26:
                return ((MetricsDatabase) this.target).loadMetrics();
            default:
                SchedulerInitializer this$0 = (SchedulerInitializer) this.target;
                // Every active context loaded from the event store is scheduled again, each with
                // the same second argument of 1.
                for (DeliveryContext context : this$0.eventStore.loadActiveContexts()) {
                    this$0.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public void onFragmentReady() {
        m0_2.c_2 this$0 = (m0_2.c_2) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    @Override
    public void g(boolean z) {
        String appId = (String) this.target;
        int mode = EventConfig.MODE;
        // Only a true argument acts; exceptions are swallowed, so a failure simply leaves nothing
        // stored.
        if (z) {
            try {
                ProcessingOptions dataProcessingOptions = new ProcessingOptions(appId);
                // Options are stored only when both payload and signature are present.
                if (dataProcessingOptions.payload != null && dataProcessingOptions.signature != null) {
                    com.facebook.internal.e_2.n(dataProcessingOptions.key, dataProcessingOptions.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posts a gzip-compressed JSON body to request.url and returns an HttpResponse: 500 when the
     * connection can't be opened, 400 when encoding or writing fails, the redirect code with its
     * Location for 301, 302 and 307, the bare code for other non-200 replies, and for 200 the wait
     * time parsed from the body. Errors raised while reading the response code or body still
     * propagate as IOException.
     */
    public Object postRequest(Object obj) throws IOException {
        HttpTransportBackend this$0 = (HttpTransportBackend) this.target;
        HttpTransportBackend.HttpRequest request = (HttpTransportBackend.HttpRequest) obj;
        Objects.requireNonNull(this$0);
        TransportLog.logDebug("Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(this$0.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; they are returned to the caller with their
        // target URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream closes first and writes its trailer
        // before the connection stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            this$0.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncoderException | IOException e2) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new HttpTransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        TransportLog.logDebug("Status Code: %d", Integer.valueOf(responseCode));
        TransportLog.logTagged("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.logTagged("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // A 307 with a Location header yields HttpResponse(307, that URL, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String header = connection.getHeaderField("Location");
            return new HttpTransportBackend.HttpResponse(responseCode, new URL(header), 0L);
        } else if (responseCode != 200) {
            return new HttpTransportBackend.HttpResponse(responseCode, null, 0L);
        } else {
            // The reply is decompressed only when the server labels it gzip; otherwise it is read
            // as sent.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The wait before the next request comes from the parsed response body.
                long nextRequestMillis = ((LogResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                return new HttpTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
            }
        }
    }

    /**
     * Passes IME-committed content to the target view as a content payload and returns true only
     * when the view consumes all of it.
     */
    public boolean onCommitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.target;
        // On API 25 and up, with flag bit 0 set, read permission is requested first; if that
        // throws, the content is refused and nothing is delivered.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.unwrap();
            // The caller's bundle is copied rather than changed before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ContentPayload.Builder builder = new ContentPayload.Builder(new ClipData(inputContent.impl.getDescription(), new ClipData.Item(inputContent.impl.getContentUri())), 2);
        builder.impl.setLinkUri(inputContent.impl.getLinkUri());
        builder.impl.setExtras(bundle);
        // A null remainder means the receiver used all the content; any remainder counts as not
        // handled.
        if (ViewContent.receive(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public Object then(Task task) {
        // Tag 1 finishes a report upload; every other tag releases a latch.
        switch (this.tag) {
            default:
                CountDownLatch this_markReady$inlined = (CountDownLatch) this.target;
                ExecutorService eventListenersExecutorService = CrashUtils.EVENT_LISTENERS_EXECUTOR;
                // Counts the latch down once, releasing waiters once it reaches zero, and returns
                // null.
                this_markReady$inlined.countDown();
                return null;
            case 1:
                ReportCoordinator coordinator = (ReportCoordinator) this.target;
                Objects.requireNonNull(coordinator);
                // On success the report file is deleted and true is returned, even when the delete
                // fails and only a warning is logged.
                if (task.isSuccessful()) {
                    SessionReport longReport = (SessionReport) task.getResult();
                    CircularRevealWidget logger = CircularRevealWidget.INSTANCE;
                    logger.debug(android.support.v4.media.b_2.c("Crashlytics report successfully enqueued to DataTransport: ").append(longReport.getSessionId()).toString());
                    File reportFile = longReport.getReportFile();
                    if (reportFile.delete()) {
                        logger.debug(android.support.v4.media.b_2.c("Deleted report file: ").append(reportFile.getPath()).toString());
                    } else {
                        logger.warn(android.support.v4.media.b_2.c("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString(), null);
                    }
                    return true;
                }
                // On failure the file is kept, the task's exception is logged and false is
                // returned.
                CircularRevealWidget.INSTANCE.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
        }
    }

    @Override
    public Task then(Object obj) {
        // Ignores the argument and returns an already completed task holding the captured fetch
        // response.
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        com.google.firebase.remoteconfig.internal.a_2 container = (com.google.firebase.remoteconfig.internal.a_2) obj;
        int[] iArr = com.google.firebase.remoteconfig.internal.b_2.k;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Stores the tag and target the methods above dispatch on.
     */
    public CallbackDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public EventListener create(Call call) {
        // Each call gets a listener derived from the shared target listener.
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public void onSurfaceRequest(PreviewUseCase.SurfaceRequestData request) {
        Reflection this$0 = (Reflection) this.target;
        // Apart from a null check on the target, the request is not handled.
        Objects.requireNonNull(this$0);
    }

    @Override
    public void onImpression(View view) {
        // Tag 4 records the impression on one ad type, every other tag on the other.
        switch (this.tag) {
            case 4:
                com.vungle.ads.a_2.a((com.vungle.ads.a_2) this.target, view);
                return;
            default:
                com.vungle.ads.c_2.c((com.vungle.ads.c_2) this.target, view);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Forwards the fetched app set ID info to the target fetcher.
        AppSetIdFetcher.handleAppSetId((AppSetIdFetcher) this.target, (AppSetIdInfo) obj);
    }
}
