/*
 * Binds the fragment_profile_authentication layout, a LinearLayout root with two MaterialButtons
 * and an ImageView, to typed fields. inflate builds the tree, bind looks the three children up by
 * ID and the private constructor stores them, so a binding exists only when all three were found.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class FragmentProfileAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonProfileLogin;

  @NonNull
  public final MaterialButton buttonProfileSignup;

  @NonNull
  public final ImageView imageViewProfileIcon;

  /**
   * Both buttons share a type, so the login and signup arguments must stay in the same order as
   * bind's call.
   */
  private FragmentProfileAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonProfileLogin, @NonNull MaterialButton buttonProfileSignup,
      @NonNull ImageView imageViewProfileIcon) {
    this.rootView = rootView;
    this.buttonProfileLogin = buttonProfileLogin;
    this.buttonProfileSignup = buttonProfileSignup;
    this.imageViewProfileIcon = imageViewProfileIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. A true attachToParent
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id on the failed lookup. Login is checked before signup,
    // so a layout missing both reports button_profile_login.
    missingId: {
      id = R.id.button_profile_login;
      MaterialButton buttonProfileLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileLogin == null) {
        break missingId;
      }

      id = R.id.button_profile_signup;
      MaterialButton buttonProfileSignup = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileSignup == null) {
        break missingId;
      }

      id = R.id.image_view_profile_icon;
      ImageView imageViewProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileIcon == null) {
        break missingId;
      }

      return new FragmentProfileAuthenticationBinding((LinearLayout) rootView, buttonProfileLogin,
          buttonProfileSignup, imageViewProfileIcon);
    }
    // The ID becomes its package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
