/*
 * Wraps a layout of a ConstraintLayout root with an ImageView and a TextView. inflate creates the
 * views and calls bind. bind finds the image first and the text second. It returns a binding
 * holding both and the root, or throws NullPointerException with the name of the first ID that was
 * not found.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class PlanNoItemBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	public final ImageView planNoItemImage;
	
	public final TextView planNoItemText;
	
	private PlanNoItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView planNoItemImage, @NonNull TextView planNoItemText) {
		this.rootView = rootView;
		this.planNoItemImage = planNoItemImage;
		this.planNoItemText = planNoItemText;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	/**
	 * Callable on any already inflated root, not only one from inflate, provided it is a
	 * ConstraintLayout with both IDs beneath it.
	 */
	@NonNull
	public static PlanNoItemBinding bind(@NonNull View rootView) {
		
		int id;
		missingId: {
			id = R.id.plan_no_item_image;
			ImageView planNoItemImage = ViewBindings.findChildViewById(rootView, id);
			if (planNoItemImage == null) {
				break missingId;
			}
			
			id = R.id.plan_no_item_text;
			TextView planNoItemText = ViewBindings.findChildViewById(rootView, id);
			if (planNoItemText == null) {
				break missingId;
			}
			
			return new PlanNoItemBinding((ConstraintLayout) rootView, planNoItemImage,
					planNoItemText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static PlanNoItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.plan_no_item, parent, false);
		// Inflating with false and adding here keeps root pointing at the layout's own top view;
		// inflating with true would return parent instead, which bind could not use.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
