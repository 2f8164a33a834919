/*
 * Holds the views of a card with an open-map button and a title, with no data binding. inflate
 * creates the layout, and bind looks up the button and title inside it, throwing at once if either
 * is absent. The card is the root itself, so getRoot and cardView return the same object.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemMoreInfosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton openMap;

  @NonNull
  public final TextView title;

  private AroundMeBottomSheetItemMoreInfosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton openMap,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.openMap = openMap;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. Attaching
    // is done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_more_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing child. id then still holds that child's id,
    // which the exception message names.
    missingId: {
      // The root must be a MaterialCardView, or this cast throws.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.openMap;
      MaterialButton openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemMoreInfosBinding((MaterialCardView) rootView, cardView,
          openMap, title);
    }
    // Resolves the id to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
