/*
 * Looks up already-transformed resources in the disk cache and, on a hit, starts a file model
 * loader on the cached file, reporting the outcome to the generator callback. startNext walks the
 * pairs of cache key and registered resource class, building a ResourceCacheKey for each and
 * asking the disk cache for a file. A hit fills modelLoaders, and the next pass of the loop tries
 * those loaders in order until one has a fetcher whose data class has a load path. The indices
 * persist between calls, so a later startNext resumes where the previous one stopped. Fetcher
 * results return through onDataReady and onLoadFailed, which read the loadData and keys set during
 * the search.
 */
package app.imageload;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import load.DataSource;
import load.Key;
import load.ResourceTransform;
import model.ModelLoader;

public final class DiskCacheGenerator implements DataGenerator, com.bumptech.glide.load.data.DataFetcher.DataCallback<Object> {
    public final DecodeHelper<?> helper;
    public final DataGenerator.GeneratorCallback callback;

    // Current index into the list of cache keys.
    public int sourceIndex;
    // Current index into the list of registered resource classes.
    public int resourceClassIndex = -1;
    /**
     * Cache key whose lookup produced the current cached file; reported as the source key in
     * onDataReady.
     */
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that a cancel call on another thread sees the loadData most recently assigned by
     * startNext.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey currentKey;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataGenerator.GeneratorCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        try {
            // With no cache keys there is nothing to look up, so no load is started.
            List<Key> cacheKeys = (ArrayList) helper.getCacheKeys();
            if (cacheKeys.isEmpty()) {
                return false;
            }

            List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
            // With no resource classes, a File target simply has no cache path; any other target
            // class is an error.
            if (resourceClasses.isEmpty()) {
                if (File.class.equals(helper.resourceClass)) {
                    return false;
                }
                throw new IllegalStateException(
                        "Failed to find any load path from " + helper.model.getClass() + " to "
                                + helper.resourceClass);
            }

            while (true) {
                // Once a hit has filled modelLoaders, the untried loaders for that file are used
                // before the key search moves on.
                if (modelLoaders != null && modelLoaderIndex < modelLoaders.size()) {
                    loadData = null;
                    boolean started = false;
                    // Stops at the first loader whose fetcher data class can be decoded; if every
                    // loader fails, false is returned and the next call falls through to the key
                    // search because modelLoaderIndex has reached the list size.
                    while (!started && modelLoaderIndex < modelLoaders.size()) {
                        ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
                        loadData =
                                modelLoader.buildLoadData(
                                        cacheFile, helper.width, helper.height, helper.options);
                        if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                            started = true;
                            // The fetcher is given this object as its callback, so its result
                            // arrives in onDataReady or onLoadFailed.
                            loadData.fetcher.loadData(helper.priority, this);
                        }
                    }
                    return started;
                }

                // The resource class advances first and wraps to the next source key. For example,
                // with 2 keys and 3 classes the pairs run (0,0), (0,1), (0,2), (1,0), (1,1),
                // (1,2), and after six misses the method returns false.
                resourceClassIndex++;
                if (resourceClassIndex >= resourceClasses.size()) {
                    sourceIndex++;
                    if (sourceIndex >= cacheKeys.size()) {
                        return false;
                    }
                    resourceClassIndex = 0;
                }

                Key sourceKey = cacheKeys.get(sourceIndex);
                Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
                ResourceTransform<?> transformation =
                        helper.getTransformation(resourceClass);
                currentKey =
                        new ResourceCacheKey(
                                helper.glideContext.arrayPool,
                                sourceKey,
                                helper.signature,
                                helper.width,
                                helper.height,
                                transformation,
                                resourceClass,
                                helper.options);
                // A null file is a miss, and the loop continues with the next pair.
                File result = helper.getDiskCache().get(currentKey);
                cacheFile = result;
                if (cacheFile != null) {
                    // Set only on a hit, so sourceKey always matches the file being loaded.
                    this.sourceKey = sourceKey;
                    modelLoaders = helper.glideContext.getRegistry().getModelLoaders(cacheFile);
                    modelLoaderIndex = 0;
                }
            }
        } finally {
        }
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same
        // instance.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(@NonNull Exception e) {
        // Failures are reported under the resource cache key with RESOURCE_DISK_CACHE as the
        // source.
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object data) {
        // The source key goes first and the ResourceCacheKey for the transformed resource goes
        // last.
        callback.onDataFetcherReady(sourceKey,
                data,
                loadData.fetcher,
                DataSource.RESOURCE_DISK_CACHE,
                currentKey);
    }
}
