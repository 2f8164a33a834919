/*
 * Wraps the community_validation_activity layout: a RelativeLayout root holding a frame container,
 * an ignore button and an AppCompat toolbar. inflate creates the tree and delegates to bind. bind
 * looks up frame_container, ignoreButton and toolbar in that order and throws a
 * NullPointerException naming the first one absent. Instances exist only through bind, since the
 * constructor is private.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code community_validation_activity.xml}.
 *
 * @see CommunityValidationActivityBinding#bind(View)
 * @see CommunityValidationActivityBinding#inflate(LayoutInflater)
 * @see CommunityValidationActivityBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunityValidationActivityBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with the specified id: {@code frame_container}
   *
   * @see CommunityValidationActivityBinding#bind(View)
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The view with the specified id: {@code ignoreButton}
   *
   * @see CommunityValidationActivityBinding#bind(View)
   */
  @NonNull
  public final Button ignoreButton;

  /**
   * The view with the specified id: {@code toolbar}
   *
   * @see CommunityValidationActivityBinding#bind(View)
   */
  @NonNull
  public final Toolbar toolbar;

  private CommunityValidationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Button ignoreButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ignoreButton = ignoreButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the inflater does not apply its XML
   * layout params.
   */
  @NonNull
  public static CommunityValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root. Attaching is done below,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.community_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityValidationActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the missing view.
    int id;
    // The block's last statement returns, so the code after it runs only after a break.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result is assigned to the AppCompat Toolbar type, so a view of another type
      // under this id fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommunityValidationActivityBinding((RelativeLayout) rootView, frameContainer,
          ignoreButton, toolbar);
    }
    // Example: without ignoreButton, id holds R.id.ignoreButton when the block is left, and that
    // id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
