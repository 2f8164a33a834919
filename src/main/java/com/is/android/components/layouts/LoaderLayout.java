/*
 * Wraps a spinner inflated from a layout resource and tracks whether it is shown. start makes it
 * visible, stop hides it with GONE so it takes no layout space, and getStarted reports which of
 * the two ran last.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.is.android.R;

public class LoaderLayout extends RelativeLayout {

	private ProgressBar spinner;
	/**
	 * Mirrors the last start or stop call rather than reading the spinner's visibility.
	 */
	private Boolean isStarted = false;

	public LoaderLayout(Context context) {
		super(context);
		init(context);
	}
	
	public LoaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
        inflate(context, R.layout.spinner, this);
        spinner = findViewById(R.id.loader);
	}

	public Boolean getStarted() {
		return isStarted;
	}

	public void start() {
		spinner.setVisibility(VISIBLE);
		isStarted = true;
	}

	public void stop() {
		spinner.setVisibility(GONE);
		isStarted = false;
	}
}
