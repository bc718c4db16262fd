/*
 * Holds no state: the constructor only passes the feedback repository to a non-null check and
 * keeps no reference to it.
 */
package com.example.scientific.calculator.ui.fragments;

import androidx.lifecycle.ViewModel;

import util.CommonUtils;

import feedback.FeedbackRepository;

public final class FeedbackViewModel extends ViewModel {

    public FeedbackViewModel(FeedbackRepository feedbackRepo) {
        CommonUtils.checkNotNullParameter(feedbackRepo, "feedbackRepo");
    }
}
