/*
 * Binds the userjourney_user_resume_view layout, exposing its RelativeLayout root, a name text, a
 * status icon and a user image. inflate builds the tree and passes the root to bind. bind looks up
 * the three children in that order and throws on the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneyUserResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView userImage;

  /**
   * Private; instances exist only after all three children were found.
   */
  private UserjourneyUserResumeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView statusIcon, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.userjourney_user_resume_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the exception path, with id naming the view that was missing.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_icon;
      // statusIcon and userImage are both ImageViews, so each must carry its own id; a view with
      // another class under that id fails the assignment.
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new UserjourneyUserResumeViewBinding((RelativeLayout) rootView, name, statusIcon,
          userImage);
    }
    // Converts the numeric id into a name such as com.is.android:id/user_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If name and user_image are both missing, only name is reported, as it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
