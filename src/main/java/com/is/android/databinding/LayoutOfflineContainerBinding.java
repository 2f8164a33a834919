/*
 * Binds layout_offline_container, a FrameLayout root that is also exposed as offlineContainer and
 * holds an OfflineBannerView child. bind finds that child by id and throws a NullPointerException
 * naming it if it is absent. inflate creates the layout unattached, adds it to the parent on
 * request, then binds it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.offline.OfflineBannerView;

public final class LayoutOfflineContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfflineBannerView offlineBannerView;

  /**
   * The same view as rootView, taken by cast rather than lookup.
   */
  @NonNull
  public final FrameLayout offlineContainer;

  private LayoutOfflineContainerBinding(@NonNull FrameLayout rootView,
      @NonNull OfflineBannerView offlineBannerView, @NonNull FrameLayout offlineContainer) {
    this.rootView = rootView;
    this.offlineBannerView = offlineBannerView;
    this.offlineContainer = offlineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself rather than the parent that inflate
    // returns when attaching.
    View root = inflater.inflate(R.layout.layout_offline_container, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offline_banner_view;
      // The generic lookup is typed to OfflineBannerView, so a view of another type under this id
      // throws ClassCastException at this assignment.
      OfflineBannerView offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }

      // No lookup, so it cannot cause the missing-id error; a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout offlineContainer = (FrameLayout) rootView;

      return new LayoutOfflineContainerBinding((FrameLayout) rootView, offlineBannerView,
          offlineContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
