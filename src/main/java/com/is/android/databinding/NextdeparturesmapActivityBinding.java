/*
 * Binds the nextdeparturesmap_activity layout, exposing its eleven child views as typed public
 * final fields and its LinearLayout root through getRoot. Either inflate overload creates the tree
 * and hands it to bind, and bind may also be called directly on a tree inflated elsewhere. bind
 * searches beneath the root for each id in a fixed order and stops at the first one it cannot
 * find. It then throws a NullPointerException that names that id, so a returned binding never
 * contains a null view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class NextdeparturesmapActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final Button placeholderButton;

  @NonNull
  public final RelativeLayout placeholderContainer;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ListView resultsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after every lookup has found its view.
   */
  private NextdeparturesmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastUpdated, @NonNull RelativeLayout listContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout map,
      @NonNull LinearLayout messagesContainer, @NonNull Button placeholderButton,
      @NonNull RelativeLayout placeholderContainer, @NonNull TextView placeholderText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView resultsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.messagesContainer = messagesContainer;
    this.placeholderButton = placeholderButton;
    this.placeholderContainer = placeholderContainer;
    this.placeholderText = placeholderText;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the
   * caller must add getRoot() wherever it needs to go.
   */
  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if present, only supplies layout parameters.
    // addView below attaches when asked, and it throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.nextdeparturesmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdeparturesmapActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id an error names: with both last_updated and toolbar absent,
      // bind stops at last_updated.
      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      Button placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      ListView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new NextdeparturesmapActivityBinding((LinearLayout) rootView, lastUpdated,
          listContainer, loadingSpinner, map, messagesContainer, placeholderButton,
          placeholderContainer, placeholderText, refreshLayout, resultsList, toolbar);
    }
    // Id still holds the failing lookup's id, which getResourceName turns into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
