/*
 * Binds a row layout whose root is a LinearLayout holding a TextView and a SwitchMaterial. bind
 * casts the root, then looks up the number text and the switch in that order. It throws a
 * NullPointerException with the resource name of the first one not found. inflate builds the views
 * and delegates to bind.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.feature.transport.R;

public final class RoadalertItemLocationBinding implements ViewBinding {
	private final LinearLayout rootView;
	
	/**
	 * Refers to the same LinearLayout as rootView, since bind passes the cast root for both.
	 */
	public final LinearLayout container;
	
	public final TextView number;
	
	public final SwitchMaterial value;
	
	private RoadalertItemLocationBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout container, @NonNull TextView number,
			@NonNull SwitchMaterial value) {
		this.rootView = rootView;
		this.container = container;
		this.number = number;
		this.value = value;
	}
	
	@Override
	@NonNull public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static RoadalertItemLocationBinding bind(@NonNull View rootView) {
		
		// The cast happens before any lookup, so a root of another type fails with
		// ClassCastException even when both children exist.
		LinearLayout container = (LinearLayout) rootView;
		
		int id;
		missingId: {
			id = R.id.number;
			TextView number = ViewBindings.findChildViewById(rootView, id);
			if (number == null) {
				break missingId;
			}
			
			id = R.id.value;
			// Declared as SwitchMaterial, so the view under R.id.value must be that class or a
			// subclass.
			SwitchMaterial value = ViewBindings.findChildViewById(rootView, id);
			if (value == null) {
				break missingId;
			}
			
			return new RoadalertItemLocationBinding((LinearLayout) rootView, container, number,
					value);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static RoadalertItemLocationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.roadalert_item_location, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
