package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calberio.homearoundme.R;
import com.google.android.material.card.MaterialCardView;
import java.lang.Override;

/**
 * View binding for the around_me_bottom_sheet_item_bike_sharing row of the around-me list; the row is its card.
 */
public final class AroundMeBottomSheetItemBikeSharingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private AroundMeBottomSheetItemBikeSharingBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_bike_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AroundMeBottomSheetItemBikeSharingBinding((MaterialCardView) rootView);
  }
}
