/*
 * Gives typed access to a banner card: a ConstraintLayout root with a dismiss image, an icon
 * image, a subtitle and a title. inflate creates the layout and delegates to bind. bind resolves
 * the four children by id in a fixed order and stops at the first missing one, so a returned
 * binding has every field set.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class BannerCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerCardDismiss;

  @NonNull
  public final ImageView bannerCardIcon;

  @NonNull
  public final TextView bannerCardSubtitle;

  @NonNull
  public final TextView bannerCardTitle;

  private BannerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCardDismiss, @NonNull ImageView bannerCardIcon,
      @NonNull TextView bannerCardSubtitle, @NonNull TextView bannerCardTitle) {
    this.rootView = rootView;
    this.bannerCardDismiss = bannerCardDismiss;
    this.bannerCardIcon = bannerCardIcon;
    this.bannerCardSubtitle = bannerCardSubtitle;
    this.bannerCardTitle = bannerCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the card's own root; adding to the parent happens separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id names
    // exactly that view. Example: if the icon is missing, the dismiss check passes, id becomes
    // banner_card_icon and the subtitle and title are never searched.
    missingId: {
      id = R.id.banner_card_dismiss;
      ImageView bannerCardDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardDismiss == null) {
        break missingId;
      }

      id = R.id.banner_card_icon;
      ImageView bannerCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardIcon == null) {
        break missingId;
      }

      id = R.id.banner_card_subtitle;
      TextView bannerCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_card_title;
      TextView bannerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new BannerCardItemBinding((ConstraintLayout) rootView, bannerCardDismiss,
          bannerCardIcon, bannerCardSubtitle, bannerCardTitle);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
