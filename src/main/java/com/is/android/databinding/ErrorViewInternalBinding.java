/*
 * Binds the error_view_internal layout, whose views are inflated directly into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate requires that parent, adds the
 * layout's views to it and then binds the parent. bind finds the image, retry button and text by
 * id below the given root. If any is absent, it throws a NullPointerException naming the first
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ErrorViewInternalBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorViewImage;

  @NonNull
  public final Button errorViewRetryButton;

  @NonNull
  public final TextView errorViewText;

  private ErrorViewInternalBinding(@NonNull View rootView,
      @NonNull ImageView errorViewImage, @NonNull Button errorViewRetryButton,
      @NonNull TextView errorViewText) {
    this.rootView = rootView;
    this.errorViewImage = errorViewImage;
    this.errorViewRetryButton = errorViewRetryButton;
    this.errorViewText = errorViewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no inflate overload without a parent, because the layout's views need a container to
   * be added to.
   */
  @NonNull
  public static ErrorViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views into parent.
    // That is why the next step binds parent instead of the inflated result.
    inflater.inflate(R.layout.error_view_internal, parent);
    // The children are searched for under parent, so if parent already holds another view with one
    // of these ids, that view may be found.
    return bind(parent);
  }

  @NonNull
  public static ErrorViewInternalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.error_view_image;
      ImageView errorViewImage = ViewBindings.findChildViewById(rootView, id);
      if (errorViewImage == null) {
        break missingId;
      }

      id = R.id.error_view_retry_button;
      Button errorViewRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorViewRetryButton == null) {
        break missingId;
      }

      id = R.id.error_view_text;
      TextView errorViewText = ViewBindings.findChildViewById(rootView, id);
      if (errorViewText == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new ErrorViewInternalBinding(rootView, errorViewImage, errorViewRetryButton,
          errorViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
