/*
 * Holds typed references to the eight named child views of the user_navigation_item layout and its
 * RelativeLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree from the layout resource and hand the root to bind. bind looks up each child
 * by ID in a fixed order and builds the object only when all of them are present. A missing child
 * stops the lookup at the first gap and raises a NullPointerException naming that ID. The fields
 * are final and set once in the private constructor, so an instance keeps the same views for its
 * whole life.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * @noinspection ALL
 */
public final class UserNavigationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaForZoom;

  @NonNull
  public final LinearLayout contactButton;

  @NonNull
  public final LinearLayout rideInButton;

  @NonNull
  public final ImageView rideInIcon;

  @NonNull
  public final TextView rideInText;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userState;

  private UserNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaForZoom, @NonNull LinearLayout contactButton,
      @NonNull LinearLayout rideInButton, @NonNull ImageView rideInIcon,
      @NonNull TextView rideInText, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull TextView userState) {
    this.rootView = rootView;
    this.areaForZoom = areaForZoom;
    this.contactButton = contactButton;
    this.rideInButton = rideInButton;
    this.rideInIcon = rideInIcon;
    this.rideInText = rideInText;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userState = userState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself rather
    // than the parent; attaching is done by hand afterwards, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup leave through one break while id still holds the
    // ID being searched; for example, if user_nom is absent, the first five lookups succeed, id
    // equals R.id.user_nom at the break, and the error message names that resource.
    missingId: {
      id = R.id.areaForZoom;
      RelativeLayout areaForZoom = ViewBindings.findChildViewById(rootView, id);
      if (areaForZoom == null) {
        break missingId;
      }

      id = R.id.contactButton;
      LinearLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.rideInButton;
      LinearLayout rideInButton = ViewBindings.findChildViewById(rootView, id);
      if (rideInButton == null) {
        break missingId;
      }

      id = R.id.rideInIcon;
      ImageView rideInIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideInIcon == null) {
        break missingId;
      }

      id = R.id.rideInText;
      TextView rideInText = ViewBindings.findChildViewById(rootView, id);
      if (rideInText == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_state;
      TextView userState = ViewBindings.findChildViewById(rootView, id);
      if (userState == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with a
      // ClassCastException after all children were found.
      return new UserNavigationItemBinding((RelativeLayout) rootView, areaForZoom, contactButton,
          rideInButton, rideInIcon, rideInText, userNom, userPhoto, userState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
