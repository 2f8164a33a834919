/*
 * Binds the waitingroom_journey_fragment layout, a RelativeLayout root containing a LinearLayout
 * content area, a progress bar and five TextViews (date, from, to, start, stop). bind checks the
 * seven children in a fixed order and stops at the first absent one, reporting its resource name
 * in a NullPointerException. The topLayout field is the root view itself, so it needs no lookup.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomJourneyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView toText;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Receives the root twice, as rootView and as topLayout; bind passes the same object for both.
   */
  private WaitingroomJourneyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView date, @NonNull TextView fromText,
      @NonNull ProgressBar progressBar, @NonNull TextView start, @NonNull TextView stop,
      @NonNull TextView toText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.fromText = fromText;
    this.progressBar = progressBar;
    this.start = start;
    this.stop = stop;
    this.toText = toText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is detached and has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the layout's
    // root. Passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.waitingroom_journey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups, in the order content, date, from_text, progressBar, start, stop,
    // to_text. Each one sets id first. Example: if only stop is absent, the first five succeed,
    // the break leaves R.id.stop in id, and the message ends with that name.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a missing child is reported before a wrong root
      // type. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new WaitingroomJourneyFragmentBinding((RelativeLayout) rootView, content, date,
          fromText, progressBar, start, stop, toText, topLayout);
    }
    // The name comes from the Resources of the root's context, so it matches the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
