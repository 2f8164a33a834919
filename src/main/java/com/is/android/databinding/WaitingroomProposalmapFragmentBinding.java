/*
 * Binds the waitingroom_proposalmap_fragment layout, a LinearLayout root holding a FrameLayout for
 * the request map and an included toolbar wrapped in its own ToolbarBinding. bind finds the frame,
 * then the toolbar view, and hands that view to ToolbarBinding.bind. It throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomProposalmapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout requestMap;

  /**
   * A nested binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomProposalmapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout requestMap, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.requestMap = requestMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout's own root. It is added to parent
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_map;
      FrameLayout requestMap = ViewBindings.findChildViewById(rootView, id);
      if (requestMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since its concrete type comes from the included layout. Its
      // children are resolved by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to LinearLayout happens last, after both lookups and the nested bind.
      return new WaitingroomProposalmapFragmentBinding((LinearLayout) rootView, requestMap,
          binding_toolbar);
    }
    // Only the two lookups above can lead here, so the name is either request_map or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
