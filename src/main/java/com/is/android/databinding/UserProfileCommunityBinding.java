/*
 * Gives typed access to the user_profile_community layout, a ConstraintLayout root with an edit
 * icon, an image and two text views for a community's title and name. Both inflate overloads
 * create the tree from the layout resource and pass the root to bind. bind resolves the four
 * children by ID in a fixed order. The binding is built only when every lookup succeeds; otherwise
 * a NullPointerException names the first ID not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * @noinspection ALL
 */
public final class UserProfileCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommunityEdit;

  @NonNull
  public final ImageView ivCommunityImage;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityTitle;

  private UserProfileCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommunityEdit, @NonNull ImageView ivCommunityImage,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTitle) {
    this.rootView = rootView;
    this.ivCommunityEdit = ivCommunityEdit;
    this.ivCommunityImage = ivCommunityImage;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityTitle = tvCommunityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.user_profile_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried; for example, a missing
    // tv_community_name leaves id at R.id.tv_community_name, and the title lookup is never made.
    missingId: {
      id = R.id.iv_community_edit;
      AppCompatImageView ivCommunityEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityEdit == null) {
        break missingId;
      }

      id = R.id.iv_community_image;
      ImageView ivCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityImage == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_title;
      TextView tvCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new UserProfileCommunityBinding((ConstraintLayout) rootView, ivCommunityEdit,
          ivCommunityImage, tvCommunityName, tvCommunityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
