/*
 * Holds typed references to the views of the proximity_v2_search_bar layout so callers can reach
 * them without id lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and then passes its root to bind. bind looks up each required child by id and either
 * builds the binding or throws an error naming the first id it could not find. The layout root is
 * itself a ConstraintLayout, which is exposed both through getRoot and as rootSearchBar.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calberio.homearoundme.R;

public final class ProximityV2SearchBarBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as rootSearchBar.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton actionCenterPosition;

  public final FloatingActionButton actionMapCompass;

  public final FloatingActionButton actionMapOptions;

  public final AppCompatTextView addressInput;

  public final MaterialButton backButton;

  public final ConstraintLayout constraintContainer;

  public final LinearProgressIndicator progress;

  public final ConstraintLayout rootSearchBar;

  public final MaterialCardView searchCard;

  public final ConstraintLayout searchContainer;

  private ProximityV2SearchBarBinding(ConstraintLayout rootView,
      FloatingActionButton actionCenterPosition, FloatingActionButton actionMapCompass,
      FloatingActionButton actionMapOptions, AppCompatTextView addressInput,
      MaterialButton backButton, ConstraintLayout constraintContainer,
      LinearProgressIndicator progress, ConstraintLayout rootSearchBar, MaterialCardView searchCard,
      ConstraintLayout searchContainer) {
    this.rootView = rootView;
    this.actionCenterPosition = actionCenterPosition;
    this.actionMapCompass = actionMapCompass;
    this.actionMapOptions = actionMapOptions;
    this.addressInput = addressInput;
    this.backButton = backButton;
    this.constraintContainer = constraintContainer;
    this.progress = progress;
    this.rootSearchBar = rootSearchBar;
    this.searchCard = searchCard;
    this.searchContainer = searchContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProximityV2SearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned View the layout's own root rather
    // than the parent, so bind receives the right view; adding it by hand afterwards still
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.proximity_v2_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProximityV2SearchBarBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a run that
    // finds every view reaches the return inside it.
    missingId: {
      id = R.id.actionCenterPosition;
      // findChildViewById searches the descendants of rootView, so the views may sit at any depth
      // of the layout.
      FloatingActionButton actionCenterPosition = ViewBindings.findChildViewById(rootView, id);
      if (actionCenterPosition == null) {
        break missingId;
      }

      id = R.id.actionMapCompass;
      FloatingActionButton actionMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (actionMapCompass == null) {
        break missingId;
      }

      id = R.id.actionMapOptions;
      FloatingActionButton actionMapOptions = ViewBindings.findChildViewById(rootView, id);
      if (actionMapOptions == null) {
        break missingId;
      }

      id = R.id.addressInput;
      AppCompatTextView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so it needs no null check; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootSearchBar = (ConstraintLayout) rootView;

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      return new ProximityV2SearchBarBinding((ConstraintLayout) rootView, actionCenterPosition,
          actionMapCompass, actionMapOptions, addressInput, backButton, constraintContainer,
          progress, rootSearchBar, searchCard, searchContainer);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
