package com.is.android.views.tutorials;

/** Told whether a walkthrough feature image can be shown (see WalkThroughActivity.presentFeature). */
public interface IWalkThrough {

    /** The image could be fetched; url is the full showcase address to open. */
    void onSuccess(String url);

    /** The image could not be fetched. */
    void onFailed(String message);
}
