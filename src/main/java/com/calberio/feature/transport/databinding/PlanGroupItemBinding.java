/*
 * Binds a row layout with a ConstraintLayout root holding one AppCompatImageView and two
 * TextViews. bind checks the three IDs in order: access image, info text, then name text. It stops
 * at the first one it cannot find, so the exception names only that ID even if later ones are also
 * absent. inflate turns the layout resource into views, optionally adds the root to a parent, then
 * delegates to bind. The returned object keeps the root and the three child views for the caller
 * to fill.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class PlanGroupItemBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	
	public final AppCompatImageView planGroupItemAccess;
	
	public final TextView planGroupItemInfo;
	
	public final TextView planGroupItemName;
	
	private PlanGroupItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView planGroupItemAccess, @NonNull TextView planGroupItemInfo,
			@NonNull TextView planGroupItemName) {
		this.rootView = rootView;
		this.planGroupItemAccess = planGroupItemAccess;
		this.planGroupItemInfo = planGroupItemInfo;
		this.planGroupItemName = planGroupItemName;
	}
	
	@Override
	@NonNull public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static PlanGroupItemBinding bind(@NonNull View rootView) {
		
		// id is reassigned before each lookup and read only after a break, where it is the ID
		// whose lookup returned null.
		int id;
		missingId: {
			id = R.id.plan_group_item_access;
			AppCompatImageView planGroupItemAccess = ViewBindings.findChildViewById(rootView, id);
			if (planGroupItemAccess == null) {
				break missingId;
			}
			
			id = R.id.plan_group_item_info;
			TextView planGroupItemInfo = ViewBindings.findChildViewById(rootView, id);
			if (planGroupItemInfo == null) {
				break missingId;
			}
			
			id = R.id.plan_group_item_name;
			TextView planGroupItemName = ViewBindings.findChildViewById(rootView, id);
			if (planGroupItemName == null) {
				break missingId;
			}
			
			return new PlanGroupItemBinding((ConstraintLayout) rootView, planGroupItemAccess,
					planGroupItemInfo, planGroupItemName);
		}
		// getResourceName turns the numeric ID into its package:type/entry name so the message is
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static PlanGroupItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.plan_group_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
