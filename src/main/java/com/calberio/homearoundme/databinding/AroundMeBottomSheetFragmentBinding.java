/*
 * Binds the around_me_bottom_sheet_fragment layout: the empty-state group with its image and text,
 * the results list, the progress bar and the sheet container. inflate creates the layout detached,
 * adds it to parent only when attachToParent is true, and then calls bind. bind looks up the
 * children by id in declaration order and returns a binding only if every one exists. Otherwise it
 * throws with the resource name of the first missing id. The container field is the root view
 * itself, so no lookup is made for it.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group aroundMeNoItems;

  @NonNull
  public final ImageView aroundMeNoItemsImage;

  @NonNull
  public final TextView aroundMeNoItemsText;

  @NonNull
  public final RecyclerView aroundMeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ProgressBar itemProgress;

  private AroundMeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group aroundMeNoItems, @NonNull ImageView aroundMeNoItemsImage,
      @NonNull TextView aroundMeNoItemsText, @NonNull RecyclerView aroundMeRecyclerView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull ProgressBar itemProgress) {
    this.rootView = rootView;
    this.aroundMeNoItems = aroundMeNoItems;
    this.aroundMeNoItemsImage = aroundMeNoItemsImage;
    this.aroundMeNoItemsText = aroundMeNoItemsText;
    this.aroundMeRecyclerView = aroundMeRecyclerView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.itemProgress = itemProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always gives back the sheet's own root view, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error below.
    int id;
    // Every lookup that returns null breaks to the shared exception. The return inside runs only
    // when all five child lookups succeed.
    missingId: {
      id = R.id.around_me_no_items;
      Group aroundMeNoItems = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItems == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_image;
      ImageView aroundMeNoItemsImage = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItemsImage == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_text;
      TextView aroundMeNoItemsText = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItemsText == null) {
        break missingId;
      }

      id = R.id.around_me_recycler_view;
      RecyclerView aroundMeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeRecyclerView == null) {
        break missingId;
      }

      // bottomSheetContainer is the root cast to ConstraintLayout rather than a child lookup. It
      // is therefore the same view that getRoot returns, and id keeps the previous value until the
      // progress lookup.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as bottomSheetContainer. Both
      // fields point to one view object.
      return new AroundMeBottomSheetFragmentBinding((ConstraintLayout) rootView, aroundMeNoItems,
          aroundMeNoItemsImage, aroundMeNoItemsText, aroundMeRecyclerView, bottomSheetContainer,
          itemProgress);
    }
    // getResourceName gives the id's full package:type/name form. For example, a layout without
    // the progress bar reports item_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
