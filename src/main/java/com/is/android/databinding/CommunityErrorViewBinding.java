/*
 * Wraps the community_error_view layout, a LinearLayout root holding an image and an error text.
 * bind checks img_star and then text_error and throws a NullPointerException naming the first
 * missing id. inflate produces the view tree and delegates to bind.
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

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code community_error_view.xml}.
 *
 * @see CommunityErrorViewBinding#bind(View)
 * @see CommunityErrorViewBinding#inflate(LayoutInflater)
 * @see CommunityErrorViewBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunityErrorViewBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind's cast requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the specified id: {@code img_star}
   *
   * @see CommunityErrorViewBinding#bind(View)
   */
  @NonNull
  public final ImageView imgStar;

  /**
   * The view with the specified id: {@code text_error}
   *
   * @see CommunityErrorViewBinding#bind(View)
   */
  @NonNull
  public final TextView textError;

  private CommunityErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStar,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root. Attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityErrorViewBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new CommunityErrorViewBinding((LinearLayout) rootView, imgStar, textError);
    }
    // Example: a layout lacking text_error breaks out with id equal to R.id.text_error, and that
    // id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
