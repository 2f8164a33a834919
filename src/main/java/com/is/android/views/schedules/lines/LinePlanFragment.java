/*
 * Shows the route map of one transit line inside a WebView, finding the map address through the
 * line manager by the id passed in the fragment arguments. onCreate reads the id, then
 * onCreateView binds the WebView, the empty-state view and the spinner before it calls loadPlan,
 * which needs all three bound. A PDF map opens through an external viewer page. A JPEG map is
 * downloaded, Base64-encoded and embedded as an inline image. A missing id or map address shows
 * the empty-state view instead. onDestroy clears the WebView field so that a late download result
 * is dropped.
 */
package com.is.android.views.schedules.lines;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.FileTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.NavigationFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LinePlanFragment extends NavigationFragment {

	/**
	 * Prefix of the PDF viewer page; the map address is URL-encoded and appended after url=.
	 */
	public static final String URL_VIEW_PDF = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
	public static final String ARGS_LINEID = "line_id";

	private String lineId;
	WebView webView;
	private View noPlansView;
	ProgressBar spinner;

	public LinePlanFragment() {
		setNavigationEventsEnabled(false);
	}

	/**
	 * Preferred way to create the fragment: the line id travels in the arguments Bundle, so
	 * onCreate can read it back after the system recreates the fragment.
	 */
	public static LinePlanFragment newInstance(String lineId) {
		Bundle args = new Bundle();
		args.putString(ARGS_LINEID, lineId);
		LinePlanFragment fragment = new LinePlanFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadPlan() {
		if (TextUtils.isEmpty(lineId)) {
			noPlansView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			return;
		}

		String linePdfMapUrl = null;
		Line line = Contents.get().getLineManager().getLineById(lineId);

		if (line != null) {
			linePdfMapUrl = line.getMapUrl();
		}

		if (!TextUtils.isEmpty(linePdfMapUrl)) {
			noPlansView.setVisibility(View.GONE);
			String ext = FileTools.getExtension(linePdfMapUrl);

			switch (ext) {
				case "pdf":
					webView.setVisibility(View.VISIBLE);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.loadUrl(URL_VIEW_PDF + StringTools.urlEncode(linePdfMapUrl));
					break;
				case "jpg":
					webView.setVisibility(View.VISIBLE);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);

					// Display width in pixels, read here and used later by the callback as the img
					// width; for example, a 1080-pixel-wide display yields width="1080".
					int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() ;
					spinner.setVisibility(View.VISIBLE);

					Callback callback = new Callback() {

						@Override
						public void onFailure(Call call, IOException e) {
							Timber.w(e, "error ");
							// getActivity() is null once the fragment is detached, and the spinner
							// is then left as it is.
							final Activity activity = getActivity();
							if (activity != null) {
								activity.runOnUiThread(() -> spinner.setVisibility(View.GONE));
							}
						}

						@Override
						public void onResponse(Call call, Response response) throws IOException {
							final Activity activity = getActivity();
							// When the fragment is detached the body is never read, so closing the
							// response here releases the connection.
							if (activity == null) {
								response.close();
								return;
							}
							activity.runOnUiThread(new Runnable() {
								public void run() {
									spinner.setVisibility(View.GONE);
								}
							});

							// A failed response's body is never read, so it is closed explicitly.
							if (!response.isSuccessful()) {
								Timber.w(new Exception("error code response download file " + response.code()));
								response.close();
							} else {

								// bytes() reads the whole image into memory and closes the body,
								// so no separate close is needed on this path.
								byte[] data = response.body().bytes();
								String html = "<img width=\""+width+"\" src=\"data:image/jpeg;base64," + Base64.encodeToString(data, Base64.DEFAULT) + "\" />";

								activity.runOnUiThread(() -> {
									// onDestroy sets webView to null, so this check drops an image
									// that arrives after the fragment is destroyed.
									if (webView != null) {
										webView.loadDataWithBaseURL("http://example.com/my.jpg", html, "text/html", null, "http://example.com/my.jpg");
									}
								});
							}
						}
					};

					Tools.downloadFile(linePdfMapUrl, callback);


					break;
				case "png":
					// PNG plans are not displayed
					break;
			}
		} else {
			noPlansView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getArguments() != null) {
			lineId = this.getArguments().getString(ARGS_LINEID, null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.line_plan_fragment, container, false);

		webView = (WebView) v.findViewById(R.id.webPage);
		noPlansView = v.findViewById(R.id.no_plans_view);
		spinner = v.findViewById(R.id.progressBar);

		loadPlan();
		return v;
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			webView.setVisibility(View.GONE);

			// Hide the zoom controls before releasing the web view
			webView.getSettings().setDisplayZoomControls(false);
			// Nulling the field is what makes the download callback skip its load after
			// destruction.
			webView = null;
		}

		super.onDestroy();
	}

}
