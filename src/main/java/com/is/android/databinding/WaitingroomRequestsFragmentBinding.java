/*
 * Binds the waitingroom_requests_fragment layout, a LinearLayout root holding an empty-state
 * TextView, a LinearLayout list and a title TextView. inflate builds the view tree and passes it
 * to bind. bind finds the three children in order and returns a binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class WaitingroomRequestsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing several views reports emptyText ahead of the others.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView requestsTitle;

  private WaitingroomRequestsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout list,
      @NonNull TextView requestsTitle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
    this.requestsTitle = requestsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root. The optional addView then
    // attaches that root to parent.
    View root = inflater.inflate(R.layout.waitingroom_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is emptyText, list, requests_title. Example: if list and requests_title are both
      // absent, emptyText is found, the break happens with id equal to R.id.list, and only list is
      // named.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.requests_title;
      TextView requestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all lookups succeed and throws ClassCastException
      // for any other root type.
      return new WaitingroomRequestsFragmentBinding((LinearLayout) rootView, emptyText, list,
          requestsTitle);
    }
    // getResourceName gives the readable package:type/name form of the failing ID for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
