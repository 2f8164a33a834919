/*
 * Gives typed access to a settings entry in its enabled form: a MaterialCardView root with delete
 * and reorder image buttons and a header text. inflate creates the layout and hands it to bind.
 * bind resolves the children in order and throws on the first missing one, so every field of a
 * returned binding is set.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemEnabledBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageButton reorder;

  private BottomSheetSettingsItemEnabledBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton delete, @NonNull TextView header,
      @NonNull AppCompatImageButton reorder) {
    this.rootView = rootView;
    this.delete = delete;
    this.header = header;
    this.reorder = reorder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the card itself as root; it is added to the parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemEnabledBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out keeps the missing view's id. Example: if
    // reorder alone is absent, delete and header pass and the message names reorder.
    missingId: {
      id = R.id.delete;
      AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reorder;
      AppCompatImageButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a MaterialCardView or the cast
      // throws.
      return new BottomSheetSettingsItemEnabledBinding((MaterialCardView) rootView, delete, header,
          reorder);
    }
    // Looks up the resource name of the failing id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
