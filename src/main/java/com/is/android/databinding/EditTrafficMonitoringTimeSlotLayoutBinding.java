/*
 * Binds the edit_traffic_monitoring_time_slot_layout layout, whose root is a CoordinatorLayout,
 * and exposes its delete button, text view and inner LinearLayout as typed fields. inflate creates
 * the tree and hands the root to bind. bind resolves the children by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EditTrafficMonitoringTimeSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton delete;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching for it by id.
   */
  @NonNull
  public final CoordinatorLayout internalCoordinatorLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout timeSlotLinearLayout;

  private EditTrafficMonitoringTimeSlotLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton delete, @NonNull CoordinatorLayout internalCoordinatorLayout,
      @NonNull TextView text, @NonNull LinearLayout timeSlotLinearLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.internalCoordinatorLayout = internalCoordinatorLayout;
    this.text = text;
    this.timeSlotLinearLayout = timeSlotLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while the root is still
    // returned; addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: delete, text, then time_slot_linear_layout. If several are
    // missing, only the first one in that order is reported.
    missingId: {
      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This step makes no lookup and cannot break out of the block; a root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after delete has been found.
      CoordinatorLayout internalCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_slot_linear_layout;
      LinearLayout timeSlotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLinearLayout == null) {
        break missingId;
      }

      return new EditTrafficMonitoringTimeSlotLayoutBinding((CoordinatorLayout) rootView, delete,
          internalCoordinatorLayout, text, timeSlotLinearLayout);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
