/*
 * Holds the container, search icon and title of a bus search item whose root is a
 * MaterialCardView. inflate builds it from the item layout and passes the root to bind. bind looks
 * up the three children by id in the order container, icon, title. The first one not found ends
 * the lookup with a NullPointerException naming its resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class DisruptionsStatesBusSearchItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat constraintContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  private DisruptionsStatesBusSearchItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat constraintContainer, @NonNull ImageView searchIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesBusSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesBusSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the card itself; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.disruptions_states_bus_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesBusSearchItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    // Each null result breaks out with id holding the failed lookup, so the views after it are
    // never searched.
    missingId: {
      id = R.id.constraint_container;
      LinearLayoutCompat constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new DisruptionsStatesBusSearchItemBinding((MaterialCardView) rootView,
          constraintContainer, searchIcon, title);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
