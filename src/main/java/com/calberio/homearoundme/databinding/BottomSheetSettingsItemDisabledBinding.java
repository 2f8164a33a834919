/*
 * Gives typed access to a settings entry in its disabled form: a MaterialCardView root with an add
 * button, a layout barrier and a header text. inflate creates the layout and passes it to bind.
 * bind resolves the three children in order and throws, naming the first missing id, so a returned
 * binding has all fields set.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemDisabledBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton add;

  /**
   * A Barrier is a view in the layout tree, so it is found by id and checked like the visible
   * children.
   */
  @NonNull
  public final Barrier addBarrier;

  @NonNull
  public final TextView header;

  private BottomSheetSettingsItemDisabledBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton add, @NonNull Barrier addBarrier, @NonNull TextView header) {
    this.rootView = rootView;
    this.add = add;
    this.addBarrier = addBarrier;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root passed to bind is the card itself; adding to the parent is done
    // after inflating when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemDisabledBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first; a null result breaks out with that id kept for the message.
    // Example: with the barrier missing, add passes, id is addBarrier and header is not searched.
    missingId: {
      id = R.id.add;
      AppCompatImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addBarrier;
      Barrier addBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addBarrier == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a MaterialCardView or the
      // cast throws.
      return new BottomSheetSettingsItemDisabledBinding((MaterialCardView) rootView, add,
          addBarrier, header);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
