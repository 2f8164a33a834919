/*
 * Binds the waitingroom_proposals_fragment layout: a LinearLayout root holding a LinearLayout
 * called list and a TextView for the no-proposals state. inflate delegates to bind, which looks up
 * list and then no_proposals and throws a NullPointerException naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomProposalsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout because that is the view found under R.id.list in this layout.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noProposals;

  private WaitingroomProposalsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout list, @NonNull TextView noProposals) {
    this.rootView = rootView;
    this.list = list;
    this.noProposals = noProposals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.waitingroom_proposals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.list is also used by WaitingroomRequestsFragmentBinding. Each bind searches only
      // below the root it is given, so the two do not interfere.
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_proposals;
      TextView noProposals = ViewBindings.findChildViewById(rootView, id);
      if (noProposals == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WaitingroomProposalsFragmentBinding((LinearLayout) rootView, list, noProposals);
    }
    // Here id is R.id.list or R.id.no_proposals, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
