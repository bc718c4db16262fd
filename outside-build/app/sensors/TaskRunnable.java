/*
 * Defers a fixed set of actions behind one Runnable: each instance stores an integer selector and
 * two untyped arguments, and run casts those arguments to the types the selected case expects
 * before doing the work. Cases 0 through 9 do their work inline: logging a named event, scheduling
 * and sending view-tree uploads, querying purchase details, sending one event, finishing a
 * scheduled job, and resolving deferred providers. Cases 10 onward hand the pair to a static
 * helper on another class. The two constructors decide which stored field gets the string, and the
 * cases rely on that.
 */
package app.sensors;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import billing.BillingClientWrapper;

import collections.Lists;

import com.facebook.appevents.c_2;
import com.facebook.internal.a0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.media.a1_2;
import com.inmobi.media.b7_2;
import com.inmobi.media.b8_2;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.i8_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.ie_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.kd_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.zc_2;

import components.LazySet;
import components.OptionalProvider;

import events.Event;
import events.EventHandler;

import functions.Function0;

import indexing.IndexingCallback;

import inject.Deferred;
import inject.Provider;

import processing.EventProcessingManager;
import processing.EventServiceClient;

import runtime.Intrinsics;

import sdk.AccessToken;
import sdk.ApiRequest;
import sdk.ApiResponse;
import sdk.AppContextHolder;
import sdk.LoggingBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred tasks; {@code kind} selects the task and
 * {@code first} and {@code second} hold its arguments.
 */
public final class TaskRunnable  implements Runnable{

    /**
     * Values 0 through 28 select an explicit case in run; any other value, negative ones included,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast of the selected case, or run throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Keeps the arguments in the order given; a call whose middle argument is statically a String
     * binds to the other constructor instead.
     */
    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A caller passing a String and a Bundle reaches the first constructor, so the
                // event name arrives in first.
                String eventName = (String) first;
                Bundle parameters = (Bundle) second;

                Intrinsics.checkNotNullParameter(eventName, "$eventName");
                Intrinsics.checkNotNullParameter(parameters, "$parameters");
                AppContextHolder holder = AppContextHolder.INSTANCE;
                Context context = AppContextHolder.getApplicationContext();
                Objects.requireNonNull(com.facebook.appevents.h_2.b);
                // Builds a new logger bound to the application context for each run, then logs the
                // event with its parameters.
                new com.facebook.appevents.h_2(context, null, null, null).a.a(eventName, parameters);
                return;
            }
            case 1: {
                ViewIndexer indexer = (ViewIndexer)first;
                TimerTask indexingTask = (TimerTask)second;

                ViewIndexer.Companion companion = ViewIndexer.Companion;
                Intrinsics.checkNotNullParameter(indexer, "this$0");
                Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                try {
                    // A cancelled Timer cannot take new tasks, so the old one is cancelled and
                    // replaced rather than reused.
                    Timer oldTimer = indexer.timer;
                    if (oldTimer != null) {
                        oldTimer.cancel();
                    }
                    // Clearing the stored digest makes the next tree be sent even if it matches
                    // the last one sent.
                    indexer.previousDigest = null;
                    Timer timer = new Timer();
                    // Runs the indexing task at once and then every 1000 ms until this timer is
                    // cancelled by a later run of this case.
                    timer.scheduleAtFixedRate(indexingTask, 0, 1000);
                    indexer.timer = timer;
                } catch (Exception e) {
                    Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e);
                }
                return;
            }
            case 2: {
                String tree = (String)first;
                ViewIndexer indexer = (ViewIndexer)second;

                ViewIndexer.Companion companion = ViewIndexer.Companion;
                Intrinsics.checkNotNullParameter(tree, "$tree");
                Intrinsics.checkNotNullParameter(indexer, "this$0");
                // The MD5 digest of the tree is used to skip uploads of an unchanged tree; a null
                // digest never matches, so the tree is always sent then.
                String checksum = a0_2.w("MD5", tree);
                AccessToken accessToken = AccessToken.Companion.getCurrentAccessToken();
                if (checksum == null || !Intrinsics.areEqual(checksum, indexer.previousDigest)) {
                    companion = ViewIndexer.Companion;
                    AppContextHolder instance = AppContextHolder.INSTANCE;
                    String applicationId = AppContextHolder.getApplicationId();
                    companion.getClass();
                    ApiRequest.Companion requestFactory = ApiRequest.Companion;
                    // Builds the request path from the application id; an id of "123" gives
                    // "123/app_indexing".
                    String format = String.format(Locale.US, "%s/app_indexing", Arrays.copyOf(new Object[] {applicationId}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    ApiRequest request = requestFactory.newPostRequest(accessToken, format, null, null);
                    Bundle parameters = request.parameters;
                    // The request may come back without a parameter bundle, so a new one is made
                    // before the tree is added.
                    if (parameters == null) {
                        parameters = new Bundle();
                    }
                    parameters.putString("tree", tree);
                    Context context = AppContextHolder.getApplicationContext();
                    String versionName;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        versionName = packageInfo.versionName;
                        Intrinsics.checkNotNullExpressionValue(versionName,
                                "{\n      val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)\n      packageInfo.versionName\n    }");
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package entry leaves app_version as an empty string instead of
                        // aborting the upload.
                        versionName = "";
                    }
                    parameters.putString("app_version", versionName);
                    parameters.putString("platform", "android");
                    parameters.putString("request_type", "app_indexing");
                    if (Intrinsics.areEqual("app_indexing", "app_indexing")) {
                        SensorSession instance2 = SensorSession.INSTANCE;
                        String deviceId = SensorSession.getDeviceId();
                        parameters.putString("device_session_id", deviceId);
                    }
                    request.parameters = parameters;
                    request.setCallback(IndexingCallback.INSTANCE);
                    // Blocks the calling thread until the server answers, so this case should not
                    // run on the main thread.
                    ApiResponse response = request.executeAndWait();
                    try {
                        JSONObject response_JSON = response.jsonObject;
                        if (response_JSON != null) {
                            if (Intrinsics.areEqual("true", response_JSON.optString("success"))) {
                                com.facebook.internal.t_2.e
                                        .a(
                                                LoggingBehavior.APP_EVENTS,
                                                ViewIndexer.TAG,
                                                "Successfully send UI component tree" +
                                                        " to server");
                                // The digest is recorded only when the server reports success, so
                                // a failed upload of the same tree is retried on the next pass.
                                indexer.previousDigest = checksum;
                            }
                            // The server can turn indexing on or off; its flag is written to the
                            // shared running state when present.
                            if (response_JSON.has("is_app_indexing_enabled")) {
                                boolean isAppIndexingEnabled = response_JSON.getBoolean("is_app_indexing_enabled");
                                SensorSession instance2 = SensorSession.INSTANCE;
                                SensorSession.isRunning.set(isAppIndexingEnabled);
                            }
                        } else {
                            // A response without a JSON body is treated as a failure and only its
                            // error is logged.
                            Log.e(ViewIndexer.TAG, Intrinsics.stringPlus("Error sending UI component tree to Facebook: ", response.error));
                        }
                    } catch (JSONException e) {
                        // A non-boolean is_app_indexing_enabled value lands here after the digest
                        // may already have been updated.
                        Log.e(ViewIndexer.TAG, "Error decoding server response.", e);
                    }
                }
                return;
            }
            case 3: {
                BillingClientWrapper wrapper = (BillingClientWrapper)first;
                Runnable queryPurchaseHistoryRunnable = (Runnable)second;

                BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
                Intrinsics.checkNotNullParameter(wrapper, "this$0");
                Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                // The history is copied into a new list, so the query works on a snapshot taken at
                // this moment; the runnable is passed along for queryDetails to use.
                wrapper.queryDetails(
                        new ArrayList<>(wrapper.purchaseHistory), queryPurchaseHistoryRunnable);
                return;
            }
            case 4: {
                String applicationId = (String)first;
                c_2 event = (c_2)second;

                EventProcessingManager manager = EventProcessingManager.INSTANCE;
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The single event is wrapped in a one-element list, as sendEvents takes a list.
                List events = Lists.listOf(event);
                EventServiceClient.sendEvents(EventServiceClient.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                return;
            }
            case 5: {
                // Only first is read here; second is ignored.
                com.facebook.internal.n_2.b_2 settingsCallback = (com.facebook.internal.n_2.b_2)first;

                com.facebook.internal.n_2 settingsManager = com.facebook.internal.n_2.a;
                settingsCallback.onSuccess();
                return;
            }
            case 6: {
                JobInfoSchedulerService infoScheduler = (JobInfoSchedulerService)first;
                JobParameters params = (JobParameters)second;

                int serviceConstant = JobInfoSchedulerService.a;
                // Passing false tells the platform the job finished and needs no reschedule.
                infoScheduler.jobFinished(params, false);
                return;
            }
            case 7: {
                OptionalProvider optionalProvider = (OptionalProvider)first;
                Provider provider = (Provider) second;

                // A delegate other than the empty placeholder means a provider was already
                // supplied, and supplying twice is rejected.
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // Taking the handler and installing the delegate under the same lock makes the
                // swap one step for any code that also synchronizes on this object.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // The handler is called after the lock is released, so its own work does not hold
                // the provider's monitor.
                handler.handle(provider);
                return;
            }
            case 8: {
                LazySet lazySet = (LazySet)first;
                Provider provider = (Provider) second;

                synchronized (lazySet) {
                    // Before the real set exists, providers are queued to be resolved later;
                    // afterwards each new provider is resolved at once with get and its value
                    // added.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.actualSet.add(provider.get());
                    }
                }
                return;
            }
            case 9:
                ((EventHandler)((Map.Entry)first).getKey()).handle((Event)second);
                return;
            case 10:
                // Cases 10 through 28 do no work of their own; each casts first and second and
                // passes them to the named static method.
                InMobiBanner.a((InMobiBanner)first, (Function0)second);
                return;
            case 11:
                com.inmobi.ads.controllers.a_2.a((Context)first, (com.inmobi.ads.controllers.a_2)second);
                return;
            case 12:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2)first, (zc_2)second);
                return;
            case 13:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2)first, (JSONObject)second);
                return;
            case 14:
                a_2$e.a((i8_2)first, (com.inmobi.ads.controllers.a_2)second);
                return;
            case 15:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2)first, (RelativeLayout)second);
                return;
            case 16:
                com.inmobi.ads.controllers.e_2.o((com.inmobi.ads.controllers.e_2)first, (zc_2)second);
                return;
            case 17:
                com.inmobi.ads.controllers.e_2.p((com.inmobi.ads.controllers.e_2)first, (byte[])second);
                return;
            case 18:
                com.inmobi.ads.controllers.e_2.m((com.inmobi.ads.controllers.e_2)first, (AdMetaInfo)second);
                return;
            case 19:
                com.inmobi.ads.controllers.e_2.l((com.inmobi.ads.controllers.e_2)first, (com.inmobi.ads.banner.a_2)second);
                return;
            case 20:
                // The string was stored in first by the constructor taking a String, so here it is
                // passed as the second argument.
                com.inmobi.ads.controllers.e_2.k((com.inmobi.ads.controllers.e_2)second, (String)first);
                return;
            case 21:
                // As in case 20, the string sits in first while the other argument sits in second.
                a1_2.b((com.inmobi.media.g_2)second, (String)first);
                return;
            case 22:
                b7_2.a((b7_2)first, (Context)second);
                return;
            case 23:
                b8_2.a((b8_2)first, (ie_2)second);
                return;
            case 24:
                h2_2.a((f2_2)first, (e5_2)second);
                return;
            case 25:
                // Same swapped storage as cases 20 and 21: the string comes from first.
                ib_2.a((ib_2)second, (String)first);
                return;
            case 26:
                // first is passed without a cast, so any object is accepted here.
                j8_2.a(first, (j8_2)second);
                return;
            case 27:
                k6_2.a((k6_2)first, (h9_2)second);
                return;
            case 28:
                kd_2.a((kd_2)first, second);
                return;
            default:
                // Reached by every selector outside 0 through 28, with both arguments cast before
                // the call.
                l9_2.a((b9_2)first, (c9_2)second);
        }
    }

    /**
     * Chosen over the other constructor when the middle argument is statically a String; that
     * string is stored as first and the leading argument as second, which cases 20, 21 and 25
     * expect.
     */
    public TaskRunnable(Object second, String first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
