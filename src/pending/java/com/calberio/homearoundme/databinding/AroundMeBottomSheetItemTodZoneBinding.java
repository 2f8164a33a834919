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
 * View binding for the around_me_bottom_sheet_item_tod_zone row of the around-me list; the row is its card.
 */
public final class AroundMeBottomSheetItemTodZoneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private AroundMeBottomSheetItemTodZoneBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemTodZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemTodZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_tod_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemTodZoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AroundMeBottomSheetItemTodZoneBinding((MaterialCardView) rootView);
  }
}
