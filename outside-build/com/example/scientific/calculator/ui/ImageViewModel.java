/*
 * Holds image state for a screen across configuration changes: a repository, a LiveData for the
 * image, and path, bitmap, loading flag and URI fields that callers can change directly.
 */
package com.example.scientific.calculator.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import history.HistoryRepository;

import util.CommonUtils;

public final class ImageViewModel extends ViewModel {
    public final HistoryRepository imageRepository;
    public final MutableLiveData imageLiveData;

    public String imagePath;
    public Bitmap bitmap;
    public boolean isLoading;
    public Uri imageUri;

    public ImageViewModel(HistoryRepository repository) {
        CommonUtils.checkNotNullParameter(repository, "repository");
        this.imageRepository = repository;
        this.imageLiveData = new MutableLiveData();
        this.imagePath = "";
        // imageUri starts as a parsed Uri checked for non-null, so it is never null from
        // construction.
        Uri parse = Uri.parse("");
        CommonUtils.checkNotNullExpressionValue(parse, "parse(...)");
        this.imageUri = parse;
    }
}
