/*
 * Binds the views of the home search bar layout: buttons, two guidelines, a clickable card, a
 * search icon and a title. inflate creates the layout with its root detached, optionally adds it
 * to parent, and hands it to bind. bind looks up eleven children by id, takes the root itself as
 * searchRootView, and builds an instance, or throws naming the first child it could not find.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.homearoundme.R;

/**
 * Home search bar
 */
public final class HomeSearchBarBinding implements ViewBinding {
  /**
   * Same object as searchRootView. Both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView goToClickZone;

  @NonNull
  public final FloatingActionButton layersFab;

  @NonNull
  public final FloatingActionButton locateMe;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final ConstraintLayout searchContainerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private HomeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull ConstraintLayout constraintContainer,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView goToClickZone,
      @NonNull FloatingActionButton layersFab, @NonNull FloatingActionButton locateMe,
      @NonNull View searchBackground, @NonNull ConstraintLayout searchContainerView,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchRootView,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.constraintContainer = constraintContainer;
    this.endGuideline = endGuideline;
    this.goToClickZone = goToClickZone;
    this.layersFab = layersFab;
    this.locateMe = locateMe;
    this.searchBackground = searchBackground;
    this.searchContainerView = searchContainerView;
    this.searchIcon = searchIcon;
    this.searchRootView = searchRootView;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.home_search_bar, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed,
    // which the code below turns into an error message.
    missingId: {
      // The checks follow a fixed sequence. If both back and title were absent, only back would be
      // reported, because the first failure ends the block.
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.goToClickZone;
      MaterialCardView goToClickZone = ViewBindings.findChildViewById(rootView, id);
      if (goToClickZone == null) {
        break missingId;
      }

      id = R.id.layersFab;
      FloatingActionButton layersFab = ViewBindings.findChildViewById(rootView, id);
      if (layersFab == null) {
        break missingId;
      }

      id = R.id.locateMe;
      FloatingActionButton locateMe = ViewBindings.findChildViewById(rootView, id);
      if (locateMe == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_container_view;
      ConstraintLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      // The bottom sheet layout also uses the id names searchIcon and title. Each lookup searches
      // only below this root, so the two layouts do not interfere.
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast only after nine lookups. A missing child before this point is reported
      // ahead of any ClassCastException from a root of another class.
      ConstraintLayout searchRootView = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root goes in twice, once as the view behind getRoot and once as searchRootView.
      return new HomeSearchBarBinding((ConstraintLayout) rootView, back, constraintContainer,
          endGuideline, goToClickZone, layersFab, locateMe, searchBackground, searchContainerView,
          searchIcon, searchRootView, startGuideline, title);
    }
    // For example, if the first lookup fails, id equals R.id.back, and the message reads Missing
    // required view with ID: followed by a name of the form package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
