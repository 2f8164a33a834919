/*
 * Wraps the inflated favorite_nextdepartures_selection_item tree, rooted in a RelativeLayout,
 * exposing a checkbox, two texts and a LineIconView. inflate creates the tree and passes it to
 * bind. bind finds the four required children in order and builds the instance through the private
 * constructor. If any child is missing it throws a NullPointerException naming that child's
 * resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class FavoriteNextdeparturesSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkFavorite;

  @NonNull
  public final TextView destName;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final LineIconView lineIconView;

  private FavoriteNextdeparturesSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkFavorite, @NonNull TextView destName, @NonNull TextView labelTo,
      @NonNull LineIconView lineIconView) {
    this.rootView = rootView;
    this.checkFavorite = checkFavorite;
    this.destName = destName;
    this.labelTo = labelTo;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesSelectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so a missing checkbox is reported even if later children are also absent.
      id = R.id.checkFavorite;
      CheckBox checkFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkFavorite == null) {
        break missingId;
      }

      id = R.id.destName;
      TextView destName = ViewBindings.findChildViewById(rootView, id);
      if (destName == null) {
        break missingId;
      }

      id = R.id.labelTo;
      TextView labelTo = ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      // This id is shared with the partial layout; here it is found only within this item's root.
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // succeeded.
      return new FavoriteNextdeparturesSelectionItemBinding((RelativeLayout) rootView, checkFavorite,
          destName, labelTo, lineIconView);
    }
    // id still holds the failed lookup; with labelTo absent, the message ends in "id/labelTo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
