/*
 * Gives typed access to the views of the generic_listwithmap_activity layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds nine required children by
 * id, casts the root to LinearLayout and hands everything to the private constructor. Every field
 * is final and set once, so any binding that exists has no missing view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericListwithmapActivityBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; its LinearLayout type matches the cast that bind applies
   * to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final FrameLayout fragBehind;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Found through the platform id android.R.id.list, not an app id, so the layout must give the
   * ListView that id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout timesheetBehind;

  @NonNull
  public final Toolbar toolbar;

  private GenericListwithmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyview, @NonNull FrameLayout fragBehind,
      @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull RelativeLayout mainContent, @NonNull LinearLayout messagesContainer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout timesheetBehind,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.fragBehind = fragBehind;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.mainContent = mainContent;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.timesheetBehind = timesheetBehind;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout params and bind
    // always receives the layout root, not the parent. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_listwithmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListwithmapActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was not
    // found. Example: if emptyview and fragBehind are found but lastUpdated is absent, the
    // exception names last_updated.
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.frag_behind;
      FrameLayout fragBehind = ViewBindings.findChildViewById(rootView, id);
      if (fragBehind == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timesheet_behind;
      FrameLayout timesheetBehind = ViewBindings.findChildViewById(rootView, id);
      if (timesheetBehind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      return new GenericListwithmapActivityBinding((LinearLayout) rootView, emptyview, fragBehind,
          lastUpdated, list, mainContent, messagesContainer, progressBar, timesheetBehind, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
