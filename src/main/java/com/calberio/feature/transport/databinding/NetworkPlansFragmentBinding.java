/*
 * Gives direct access to a ProgressBar and a RecyclerView inside a ConstraintLayout root. inflate
 * creates the views from the layout resource and passes the root to bind. bind resolves each child
 * by ID in a fixed order, progress bar first, and builds the binding only when both are found.
 * Callers read the public fields instead of searching the tree again.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class NetworkPlansFragmentBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	public final ProgressBar progressBar;
	
	public final RecyclerView recyclerView;
	
	private NetworkPlansFragmentBinding(@NonNull ConstraintLayout rootView,
			@NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static NetworkPlansFragmentBinding bind(@NonNull View rootView) {
		
		int id;
		missingId: {
			id = R.id.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}
			
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			
			// Casting the root throws ClassCastException if bind is given a view that is not a
			// ConstraintLayout.
			return new NetworkPlansFragmentBinding((ConstraintLayout) rootView, progressBar,
					recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static NetworkPlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false still lets a non-null parent supply layout parameters for the root, while
		// attaching is left to the explicit addView below.
		View root = inflater.inflate(R.layout.network_plans_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
