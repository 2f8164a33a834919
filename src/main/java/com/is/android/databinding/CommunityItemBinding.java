/*
 * Wraps the community_item layout, whose LinearLayout root also serves as the card_community_view
 * field. bind looks up the card image, the card text and the check button by id. It takes the card
 * view straight from the root without a lookup, and throws a NullPointerException naming the first
 * id not found. inflate creates the tree and delegates to bind.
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
 * {@code community_item.xml}.
 *
 * @see CommunityItemBinding#bind(View)
 * @see CommunityItemBinding#inflate(LayoutInflater)
 * @see CommunityItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunityItemBinding implements ViewBinding {
  /**
   * This is the same object as cardCommunityView, since both fields are set from the root passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the specified id: {@code card_community_img}
   *
   * @see CommunityItemBinding#bind(View)
   */
  @NonNull
  public final ImageView cardCommunityImg;

  /**
   * The view with the specified id: {@code card_community_txt}
   *
   * @see CommunityItemBinding#bind(View)
   */
  @NonNull
  public final TextView cardCommunityTxt;

  /**
   * The view with the specified id: {@code card_community_view}
   *
   * @see CommunityItemBinding#bind(View)
   */
  @NonNull
  public final LinearLayout cardCommunityView;

  /**
   * The view with the specified id: {@code check_button}
   *
   * @see CommunityItemBinding#bind(View)
   */
  @NonNull
  public final ImageView checkButton;

  private CommunityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardCommunityImg,
      @NonNull TextView cardCommunityTxt, @NonNull LinearLayout cardCommunityView,
      @NonNull ImageView checkButton) {
    this.rootView = rootView;
    this.cardCommunityImg = cardCommunityImg;
    this.cardCommunityTxt = cardCommunityTxt;
    this.cardCommunityView = cardCommunityView;
    this.checkButton = checkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so the result is the item's root. Attaching
    // then happens by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.card_community_img;
      ImageView cardCommunityImg = ViewBindings.findChildViewById(rootView, id);
      if (cardCommunityImg == null) {
        break missingId;
      }

      id = R.id.card_community_txt;
      TextView cardCommunityTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardCommunityTxt == null) {
        break missingId;
      }

      // There is no id lookup or null check here because the card view is the root itself, so this
      // step cannot break out. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout cardCommunityView = (LinearLayout) rootView;

      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cardCommunityView.
      return new CommunityItemBinding((LinearLayout) rootView, cardCommunityImg, cardCommunityTxt,
          cardCommunityView, checkButton);
    }
    // Reached only by a break from the block, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
