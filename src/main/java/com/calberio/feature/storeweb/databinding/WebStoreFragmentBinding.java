/*
 * Holds typed references to a layout whose root is a ConstraintLayout containing one WebView.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind looks the WebView up by ID and either returns a binding or throws with
 * the name of the ID it could not find.
 */
package com.calberio.feature.storeweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.storeweb.R;

public final class WebStoreFragmentBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	public final WebView webView;
	
	private WebStoreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
		this.rootView = rootView;
		this.webView = webView;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static WebStoreFragmentBinding bind(@NonNull View rootView) {
		
		int id;
		// The labeled block lets a failed lookup jump straight to the error path below, with id
		// still holding the ID that was not found.
		missingId: {
			id = R.id.webView;
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}
			
			return new WebStoreFragmentBinding((ConstraintLayout) rootView, webView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static WebStoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.web_store_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
