/*
 * Gives typed access to a banner row: a LinearLayout root with description, icon, link text, link
 * button, title and two plain divider views. inflate creates the layout and passes it to bind.
 * bind resolves the children by id one at a time and throws on the first one missing. The root is
 * exposed twice, as getRoot and as bannerRootLayout, both pointing to the same view.
 */
package com.calberio.homearoundme.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.calberio.homearoundme.R;

public final class BannersItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerLink;

  @NonNull
  public final MaterialButton bannerLinkButton;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout bannerRootLayout;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Typed only as View, so callers can rely on no subclass behaviour for either divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  private BannersItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerDescription, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerLink, @NonNull MaterialButton bannerLinkButton,
      @NonNull LinearLayout bannerRootLayout, @NonNull TextView bannerTitle,
      @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerLink = bannerLink;
    this.bannerLinkButton = bannerLinkButton;
    this.bannerRootLayout = bannerRootLayout;
    this.bannerTitle = bannerTitle;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the banner's own root; the parent gets it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.banners_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the exception after the block names the first missing view.
    // Example: with the link button absent, description, icon and link pass, id is
    // banner_link_button, and title and dividers are not searched.
    missingId: {
      id = R.id.banner_description;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_link;
      TextView bannerLink = ViewBindings.findChildViewById(rootView, id);
      if (bannerLink == null) {
        break missingId;
      }

      id = R.id.banner_link_button;
      // Found only if the view with this id is a MaterialButton, since the result is assigned to
      // that type.
      MaterialButton bannerLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerLinkButton == null) {
        break missingId;
      }

      // The root is taken directly, not searched, because findChildViewById only searches beneath
      // the root; id is not updated here, and the root cannot be missing.
      LinearLayout bannerRootLayout = (LinearLayout) rootView;

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast twice to the same LinearLayout, once as rootView and once already as
      // bannerRootLayout; a root of another type throws ClassCastException.
      return new BannersItemBannerBinding((LinearLayout) rootView, bannerDescription, bannerIcon,
          bannerLink, bannerLinkButton, bannerRootLayout, bannerTitle, bottomDivider, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
