/*
 * Shows a full-screen feature image, and offers a static way to check that such an image can be
 * downloaded. onCreate loads the URL passed in the TUTOURL extra into the preview view, and any
 * tap on the container closes the screen. presentFeature builds a showcase URL from the network
 * and a feature path, then reports download success or failure through an IWalkThrough callback.
 */
package com.is.android.views.tutorials;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.views.base.BaseActivity;

import kotlin.Unit;

import unnamed.ComposeStringHelpers;

public class WalkThroughActivity extends BaseActivity {

    private ImageView mFeatureView;

    public static final String TUTOURL = "TUTOURL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);

        mFeatureView = findViewById(R.id.feature_preview);

        View container = findViewById(R.id.container);
        container.setOnClickListener(v -> onContainerClick(v));

        // read url params

        String uri = getIntent().getStringExtra(TUTOURL);

        // Without a URL there is nothing to show, so the caller gets RESULT_CANCELED and the
        // activity closes before any image request is made.
        if (uri == null || uri.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        ImageRequest request = new ImageRequest.Builder(this).data(uri).target(mFeatureView).build();
        ComposeStringHelpers.enqueueImage(request, request);
    }

    private void onContainerClick(View view) {
        this.finish();
    }

    public static void finishOnClick(WalkThroughActivity activity, View view) {
        activity.onContainerClick(view);
    }

    public static void presentFeature(Context context, String featureUrl, IWalkThrough walkThrough) {

        // The showcase_url resource is a format string filled with the current network and the
        // feature path, in that order.
        final String url = context.getString(R.string.showcase_url, Parameters.getNetwork(context), featureUrl);

        // The request has no target, so only its listener matters: start and cancel do nothing, an
        // error calls onFailed with a fixed message, and success passes the built URL to
        // onSuccess. Each listener returns Unit.INSTANCE to satisfy the Kotlin function types.
        ImageRequest request = new ImageRequest.Builder(context)
                .data(url)
                .listener(WalkThroughActivity::handleRequestStart,
                        WalkThroughActivity::handleRequestCancel,
                        (request1, result) -> WalkThroughActivity.handleRequestError(walkThrough, request1, result),
                        (request12, result) -> {
                            walkThrough.onSuccess(url);
                            return Unit.INSTANCE;
                        })
                .build();

        ComposeStringHelpers.enqueueImage(request, request);
    }

    private static Unit handleRequestStart(ImageRequest request) {
        return Unit.INSTANCE;
    }

    private static Unit handleRequestCancel(ImageRequest request) {
        return Unit.INSTANCE;
    }

    private static Unit handleRequestError(IWalkThrough walkThrough, ImageRequest request, ErrorResult result) {
        walkThrough.onFailed("Failed to download feature");
        return Unit.INSTANCE;
    }
}
