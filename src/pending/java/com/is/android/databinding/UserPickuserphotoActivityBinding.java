/*
 * Binds the user_pickuserphoto_activity layout, which holds a camera preview frame, a circular
 * overlay, three image buttons and an included toolbar under a RelativeLayout root. inflate
 * creates the tree and passes its root to bind. bind finds the children by ID in order and wraps
 * the toolbar view in its own ToolbarBinding. Any missing child ends the lookup and raises a
 * NullPointerException with the first absent ID's resource name, so a partial binding is never
 * returned.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.camera.UserPhotoCircleFrameLayout;

/**
 * @noinspection ALL
 */
public final class UserPickuserphotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPhotoCircleFrameLayout cameraOverlay;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageButton selectPicture;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final ImageButton takePicture;

  /**
   * Held as the nested ToolbarBinding built from the toolbar view, not as the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private UserPickuserphotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPhotoCircleFrameLayout cameraOverlay, @NonNull FrameLayout cameraPreview,
      @NonNull ImageButton selectPicture, @NonNull ImageButton switchCamera,
      @NonNull ImageButton takePicture, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.selectPicture = selectPicture;
    this.switchCamera = switchCamera;
    this.takePicture = takePicture;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.user_pickuserphoto_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.camera_overlay;
      // The overlay is found as a UserPhotoCircleFrameLayout; a view with camera_overlay of
      // another class fails the cast in this assignment.
      UserPhotoCircleFrameLayout cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.selectPicture;
      ImageButton selectPicture = ViewBindings.findChildViewById(rootView, id);
      if (selectPicture == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and handed whole to ToolbarBinding.bind on the
      // next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new UserPickuserphotoActivityBinding((RelativeLayout) rootView, cameraOverlay,
          cameraPreview, selectPicture, switchCamera, takePicture, binding_toolbar);
    }
    // If, say, switchCamera is absent, id holds R.id.switchCamera here and the message names that
    // resource; takePicture and toolbar are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
