/*
 * Wraps an existing view that must hold a lane-name TextView, a platform-name TextView and an
 * UpcomingDepartureView. bind looks the three children up in that order. The first missing one
 * stops the search and its resource name goes into a NullPointerException, so later ones are not
 * checked. The root is stored as a plain View with no cast.
 */
package com.calberio.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;
import com.calberio.core.ui.transport.UpcomingDepartureView;

public final class UpcomingMissionCodesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView missionCodeLaneName;

  @NonNull
  public final TextView missionCodePlatformName;

  @NonNull
  public final UpcomingDepartureView missionCodeUpcomingDeparture;

  private UpcomingMissionCodesBinding(@NonNull View rootView,
      @NonNull TextView missionCodeLaneName, @NonNull TextView missionCodePlatformName,
      @NonNull UpcomingDepartureView missionCodeUpcomingDeparture) {
    this.rootView = rootView;
    this.missionCodeLaneName = missionCodeLaneName;
    this.missionCodePlatformName = missionCodePlatformName;
    this.missionCodeUpcomingDeparture = missionCodeUpcomingDeparture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingMissionCodesBinding bind(@NonNull View rootView) {
    // the id of the first missing child is reported after the block
    int id;
    missingId: {
      // Each lookup reassigns id first, so after a break id holds the failing one. For example, a
      // missing platform name reports missionCodePlatformName even though the lane name was found.
      id = R.id.missionCodeLaneName;
      TextView missionCodeLaneName = ViewBindings.findChildViewById(rootView, id);
      if (missionCodeLaneName == null) {
        break missingId;
      }

      id = R.id.missionCodePlatformName;
      TextView missionCodePlatformName = ViewBindings.findChildViewById(rootView, id);
      if (missionCodePlatformName == null) {
        break missingId;
      }

      id = R.id.missionCodeUpcomingDeparture;
      // The result is assigned to UpcomingDepartureView, so a different view type under this id
      // throws ClassCastException here rather than the missing-id error.
      UpcomingDepartureView missionCodeUpcomingDeparture = ViewBindings.findChildViewById(rootView, id);
      if (missionCodeUpcomingDeparture == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every public field of the binding is
      // non-null.
      return new UpcomingMissionCodesBinding(rootView, missionCodeLaneName,
          missionCodePlatformName, missionCodeUpcomingDeparture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
