/*
 * Binds a scrolling form: a ScrollView root with one LinearLayout,
 * content_edit_traffic_monitoring, exposed as a field. Both inflate overloads give the inflated
 * root to bind. bind requires that container and throws a NullPointerException with its resource
 * name when it is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EditTrafficMonitoringFragmentBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * The only child exposed; a caller that needs more views must go through this container.
   */
  @NonNull
  public final LinearLayout contentEditTrafficMonitoring;

  private EditTrafficMonitoringFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentEditTrafficMonitoring) {
    this.rootView = rootView;
    this.contentEditTrafficMonitoring = contentEditTrafficMonitoring;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView itself rather than the parent, so the
    // cast in bind succeeds.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_fragment, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With only one lookup, any failure here always names content_edit_traffic_monitoring.
    missingId: {
      id = R.id.content_edit_traffic_monitoring;
      LinearLayout contentEditTrafficMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTrafficMonitoring == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView, otherwise ClassCastException.
      return new EditTrafficMonitoringFragmentBinding((ScrollView) rootView,
          contentEditTrafficMonitoring);
    }
    // getResourceName turns the saved id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
