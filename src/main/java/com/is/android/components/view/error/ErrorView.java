/*
 * A scrollable error panel that inflates an image, a message and a retry button, and fills them
 * for either an offline or a generic failure. setError(Exception) and setApiError sort an error by
 * whether its message contains the host-resolution phrase, then call setErrorOffline or
 * setErrorGeneric. Both of those go through setError with resource ids. The retry button runs the
 * runnable stored by setRetryRunnable, and its visibility follows whether a runnable is set.
 */
package com.is.android.components.view.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calberio.sdk.managers.network.ISApiError;
import com.is.android.R;

public class ErrorView extends ScrollView {
    /**
     * Matched as a substring of the error message; a null error or a null message falls to the
     * generic case.
     */
    private static final String OFFLINE_EXCEPTION_MSG = "Unable to resolve host";

    ImageView errorImageView;

    TextView errorTextView;

    Button errorRetryButton;

    private Runnable retryRunnable;

    public ErrorView(Context context) {
        super(context);
        initLayout();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        final View baseView = inflate(getContext(), R.layout.error_view_internal, this);

        errorImageView = baseView.findViewById(R.id.error_view_image);
        errorTextView = baseView.findViewById(R.id.error_view_text);
        errorRetryButton = baseView.findViewById(R.id.error_view_retry_button);
        errorRetryButton.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        onErrorViewRetryButtonOnClick();
    }

    /**
     * Fired when error_view_retry_button clicked
     */
    public void onErrorViewRetryButtonOnClick() {
        // Clicks do nothing until a runnable is set.
        if (retryRunnable != null) {
            retryRunnable.run();
        }
    }


    public void setError(Exception exception) {
        if (exception != null &&
                exception.getMessage() != null &&
                exception.getMessage().contains(OFFLINE_EXCEPTION_MSG)) {
            setErrorOffline();
        } else {
            setErrorGeneric();
        }
    }

    public void setApiError(ISApiError apiError) {
        if (apiError != null &&
                apiError.getMessage() != null &&
                apiError.getMessage().contains(OFFLINE_EXCEPTION_MSG)) {
            setErrorOffline();
        } else {
            setErrorGeneric();
        }
    }

    public void setError(int imageResId, int textResId) {
        errorImageView.setImageResource(imageResId);
        errorTextView.setText(textResId);
    }

    public void setError(int imageResId, CharSequence text) {
        errorImageView.setImageResource(imageResId);
        errorTextView.setText(text);
    }

    public void setErrorGeneric() {
        // Image id 0 leaves the image view without a drawable.
        setError(0, com.calberio.core.R.string.error_generic);
    }

    public void setErrorOffline() {
        setError(com.calberio.core.R.drawable.ic_no_connection, com.calberio.core.R.string.error_network_not_connected);
    }

    public void setRetryRunnable(Runnable retryRunnable) {
        this.retryRunnable = retryRunnable;
        // The button is shown only while a runnable is set; before the first call its visibility
        // is whatever the layout gives.
        errorRetryButton.setVisibility(retryRunnable == null ? View.GONE : View.VISIBLE);
    }
}
