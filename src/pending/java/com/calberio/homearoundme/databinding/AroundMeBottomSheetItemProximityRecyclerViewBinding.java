package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.homearoundme.R;
import com.google.android.material.card.MaterialCardView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for the around_me_bottom_sheet_item_proximity_recycler_view row of the around-me list; the row is its card.
 */
public final class AroundMeBottomSheetItemProximityRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView proximityRecyclerView;

  private AroundMeBottomSheetItemProximityRecyclerViewBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView proximityRecyclerView) {
    this.rootView = rootView;
    this.proximityRecyclerView = proximityRecyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemProximityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemProximityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_proximity_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemProximityRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.proximityRecyclerView;
      RecyclerView proximityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (proximityRecyclerView == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemProximityRecyclerViewBinding((MaterialCardView) rootView, proximityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
