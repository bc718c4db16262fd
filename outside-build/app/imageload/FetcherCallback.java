/*
 * Receives one fetcher's result for a DecodeJob and forwards it only while that job's
 * currentLoadData is still the same loadData, so results from a superseded load are dropped. Data
 * that the disk cache strategy considers cacheable for the fetcher's source is stored on the job,
 * and the callback is asked to reschedule. Any other data, including null, goes straight to
 * onDataFetcherReady. Failures go to onDataFetcherFailed with the job's current source key.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import load.DataSource;
import load.Key;
import model.ModelLoader;

public final class FetcherCallback implements com.bumptech.glide.load.data.DataFetcher.DataCallback<Object> {
    public final DecodeJob owner;
    public final ModelLoader.LoadData loadData;

    @Override
    public final void onLoadFailed(@NonNull Exception e) {
        DecodeJob owner = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = owner.currentLoadData;
        // This is an identity comparison; a stale fetcher whose loadData has been replaced is
        // ignored without any report.
        if (currentLoadData != null && currentLoadData == loadData) {
            DecodeJob decodeJob = this.owner;
            ModelLoader.LoadData loadDataInUse = this.loadData;
            DataGenerator.GeneratorCallback callback = decodeJob.callback;
            DataKey currentSourceKey = decodeJob.currentSourceKey;
            com.bumptech.glide.load.data.DataFetcher fetcher = loadDataInUse.fetcher;
            DataSource dataSource = fetcher.getDataSource();
            callback.onDataFetcherFailed(currentSourceKey, e, fetcher, dataSource);
        }
    }

    @Override
    public final void onDataReady(@Nullable Object data) {
        DecodeJob owner = this.owner;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData currentLoadData = owner.currentLoadData;
        if (currentLoadData != null && currentLoadData == loadData) {
            DecodeJob decodeJob = this.owner;
            ModelLoader.LoadData loadDataInUse = this.loadData;
            CacheStrategy cacheStrategy = decodeJob.decodeHelper.diskCacheStrategy;
            // Cacheable data is not delivered here: it is kept in currentData and handled after
            // reschedule.
            if (data != null && cacheStrategy.isDataCacheable(loadDataInUse.fetcher.getDataSource())) {
                decodeJob.currentData = data;
                decodeJob.callback.reschedule();
            } else {
                DataGenerator.GeneratorCallback callback = decodeJob.callback;
                Key sourceKey = loadDataInUse.sourceKey;
                com.bumptech.glide.load.data.DataFetcher fetcher = loadDataInUse.fetcher;
                DataSource dataSource = fetcher.getDataSource();
                // The loadData's own sourceKey is passed first, and the job's currentSourceKey is
                // passed as the last argument.
                callback.onDataFetcherReady(sourceKey, data, fetcher, dataSource, decodeJob.currentSourceKey);
            }
        }
    }

    public FetcherCallback(DecodeJob owner, ModelLoader.LoadData loadData) {
        this.owner = owner;
        this.loadData = loadData;
    }
}
