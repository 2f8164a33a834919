/*
 * Holds a ConstraintLayout row with an AppCompatImageView, a ProgressBar and two TextViews,
 * exposing each as a public final field. bind resolves the four IDs in the order image, progress
 * bar, info, name. The first that is not found aborts the block, and the shared error path reports
 * its resource name. inflate builds the views from the layout resource, adds the root to parent
 * only when asked, and finishes through bind, so both entry points apply the same checks.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class PlanSingleItemBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	/**
	 * Typed as AppCompatImageView, so the view under this ID must be that class or a subclass;
	 * otherwise the assignment from findChildViewById fails with ClassCastException.
	 */
	public final AppCompatImageView planSingleItemDownloadOrView;
	
	public final ProgressBar planSingleItemDownloading;
	
	public final TextView planSingleItemInfo;
	
	public final TextView planSingleItemName;
	
	private PlanSingleItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView planSingleItemDownloadOrView,
			@NonNull ProgressBar planSingleItemDownloading, @NonNull TextView planSingleItemInfo,
			@NonNull TextView planSingleItemName) {
		this.rootView = rootView;
		this.planSingleItemDownloadOrView = planSingleItemDownloadOrView;
		this.planSingleItemDownloading = planSingleItemDownloading;
		this.planSingleItemInfo = planSingleItemInfo;
		this.planSingleItemName = planSingleItemName;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static PlanSingleItemBinding bind(@NonNull View rootView) {
		
		int id;
		missingId: {
			id = R.id.plan_single_item_download_or_view;
			AppCompatImageView planSingleItemDownloadOrView = ViewBindings.findChildViewById(rootView, id);
			if (planSingleItemDownloadOrView == null) {
				break missingId;
			}
			
			id = R.id.plan_single_item_downloading;
			ProgressBar planSingleItemDownloading = ViewBindings.findChildViewById(rootView, id);
			if (planSingleItemDownloading == null) {
				break missingId;
			}
			
			id = R.id.plan_single_item_info;
			TextView planSingleItemInfo = ViewBindings.findChildViewById(rootView, id);
			if (planSingleItemInfo == null) {
				break missingId;
			}
			
			id = R.id.plan_single_item_name;
			TextView planSingleItemName = ViewBindings.findChildViewById(rootView, id);
			if (planSingleItemName == null) {
				break missingId;
			}
			
			// All four views are non-null here, matching the @NonNull parameters of the
			// constructor.
			return new PlanSingleItemBinding((ConstraintLayout) rootView,
					planSingleItemDownloadOrView, planSingleItemDownloading, planSingleItemInfo,
					planSingleItemName);
		}
		// Reached only by a break, so id is the ID whose lookup just returned null, for example
		// the info text when the image and progress bar were found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static PlanSingleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.plan_single_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
