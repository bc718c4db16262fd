/*
 * Queues work that needs three values by storing them as untyped Objects and casting them only
 * when run selects a branch by mode. Modes 0 to 9 hand the triple to static handlers in qe_2,
 * rc_2, Downloader, AssetLoader, ContentLoader, FileFetcher, ContentStore and TextRequest; mode 10
 * and the default deliver an HTTP response or error to an HttpCallback, reporting the forwarding
 * callback's call. The order of first, second and third differs per branch, so the construction
 * site must match it exactly.
 */
package app.tasks;

import android.content.Context;

import callbacks.ArgAction;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.qe_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.tc_2;

import content.ContentStore;
import content.LoadedContent;

import download.DownloadListener;
import download.DownloadRequest;
import download.Downloader;

import http.ExecutorCallAdapter;
import http.HttpCallback;
import http.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import listeners.LoadListener;

import loader.AssetLoader;
import loader.ContentLoader;
import loader.FileFetcher;

import requests.TextRequest;

// Forwards three captured arguments to the static handler selected by mode.
public final class MultiArgRunnable implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;
    public final Object third;

    public MultiArgRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Casts happen only here, so a wrong argument type or order surfaces as ClassCastException
        // on the thread that runs this task, not where it was built.
        switch (this.mode) {
            case 0:
                qe_2.a((AdConfig.WebAssetCacheConfig) this.first, (qe_2) this.second, (Context) this.third);
                return;
            case 1:
                rc_2.b((String) this.first, (Map) this.second, (tc_2) this.third);
                return;
            case 2:
                Downloader.execute((Downloader) this.first, (DownloadRequest) this.second, (DownloadListener) this.third);
                return;
            case 3:
                // Unlike case 2, the download state comes first and the request last; case 6 also
                // starts with the state but puts a File third.
                AssetLoader.DownloadHandler.onDownloadResult((DownloadListener.State) this.first, (AssetLoader) this.second, (DownloadRequest) this.third);
                return;
            case 4:
                ContentLoader.ResultDispatcher.dispatchResult((ContentLoader) this.first, (LoadListener) this.second, (LoadedContent) this.third);
                return;
            case 5:
                ContentLoader.ResultDispatcher.dispatchError((ContentLoader) this.first, (Throwable) this.second, (LoadListener) this.third);
                return;
            case 6:
                FileFetcher.CompletionHandler.onFetched((DownloadListener.State) this.first, (DownloadRequest) this.second, (File) this.third);
                return;
            case 7:
                // All three slots hold File objects, so a mixup in their order passes every cast
                // and only changes which file is used for which role.
                FileFetcher.CompletionHandler.relocate((File) this.first, (File) this.second, (File) this.third);
                return;
            case 8:
                ContentStore.applyEntry((ContentStore) this.first, (String) this.second, (String) this.third);
                return;
            case 9:
                TextRequest.perform((String) this.first, (TextRequest) this.second, (ArgAction) this.third);
                return;
            case 10:
                ExecutorCallAdapter.ExecutorCall.ForwardingCallback forwarding = (ExecutorCallAdapter.ExecutorCall.ForwardingCallback) this.first;
                HttpCallback callback = (HttpCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                // The cancel check runs when the task executes, so a call canceled after the
                // response arrived but before this ran reports an IOException with message
                // Canceled instead of the response.
                if (forwarding.call.delegate.isCanceled()) {
                    callback.onFailure(forwarding.call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(forwarding.call, response);
                    return;
                }
            // Every mode above 10, and any negative one, lands here and treats third as the
            // Throwable to report.
            default:
                ExecutorCallAdapter.ExecutorCall.ForwardingCallback failedForwarding = (ExecutorCallAdapter.ExecutorCall.ForwardingCallback) this.first;
                HttpCallback failedCallback = (HttpCallback) this.second;
                Throwable error = (Throwable) this.third;
                failedCallback.onFailure(failedForwarding.call, error);
                return;
        }
    }
}
