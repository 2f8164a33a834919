/*
 * Binds the user_community_info_view layout, a LinearLayout root that shows a community's name,
 * description and image, to typed final fields. inflate inflates the layout and passes the root to
 * bind. bind looks up the three child views by id and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserCommunityInfoViewBinding implements ViewBinding {
  /**
   * The root view for this inflatable View Binding.
   */
  private final LinearLayout rootView;

  /**
   * Non-null once bind has returned, like the image and name fields.
   */
  public final TextView communityDescription;

  public final ImageView communityImage;

  public final TextView communityName;

  private UserCommunityInfoViewBinding(LinearLayout rootView, TextView communityDescription,
      ImageView communityImage, TextView communityName) {
    this.rootView = rootView;
    this.communityDescription = communityDescription;
    this.communityImage = communityImage;
    this.communityName = communityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommunityInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommunityInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Adding it by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.user_community_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommunityInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block knows which id was missing.
    int id;
    // Breaking out of this block skips the constructor. Example: if communityImage is absent,
    // communityDescription is found first, id holds R.id.communityImage at the break, and that
    // id's resource name ends the exception message.
    missingId: {
      id = R.id.communityDescription;
      TextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      id = R.id.communityImage;
      ImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new UserCommunityInfoViewBinding((LinearLayout) rootView, communityDescription,
          communityImage, communityName);
    }
    // getResourceName gives the id's package:type/entry name, so the failure names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
