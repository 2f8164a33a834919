/*
 * Binds a screen layout whose ConstraintLayout root holds a ProgressBar, a RecyclerView and a
 * TextView. inflate produces the view tree and passes it to bind. bind checks progress,
 * subscription list and usage hint in that order and throws a NullPointerException naming the
 * first one not found. The resulting object's references are fixed at construction: the root and
 * the three children, read through getRoot and the public fields.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class RoadalertFragmentBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	public final ProgressBar progress;
	
	public final RecyclerView subscriptionList;
	
	public final TextView usageHint;
	
	/**
	 * Private, so instances come only from bind, which has already checked that every argument was
	 * found.
	 */
	private RoadalertFragmentBinding(@NonNull ConstraintLayout rootView,
			@NonNull ProgressBar progress, @NonNull RecyclerView subscriptionList,
			@NonNull TextView usageHint) {
		this.rootView = rootView;
		this.progress = progress;
		this.subscriptionList = subscriptionList;
		this.usageHint = usageHint;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static RoadalertFragmentBinding bind(@NonNull View rootView) {
		
		int id;
		missingId: {
			id = R.id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}
			
			id = R.id.subscriptionList;
			RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
			if (subscriptionList == null) {
				break missingId;
			}
			
			id = R.id.usageHint;
			TextView usageHint = ViewBindings.findChildViewById(rootView, id);
			if (usageHint == null) {
				break missingId;
			}
			
			return new RoadalertFragmentBinding((ConstraintLayout) rootView, progress,
					subscriptionList, usageHint);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static RoadalertFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.roadalert_fragment, parent, false);
		if (attachToParent) {
			// addView uses the layout parameters the inflater built for parent, since parent was
			// passed to inflate.
			parent.addView(root);
		}
		return bind(root);
	}
}
