/*
 * Gives typed access to the settings bottom sheet: a ConstraintLayout root with a header text, a
 * header title text and a RecyclerView. inflate creates the layout and delegates to bind. bind
 * looks up the three children in order, throwing on the first one missing, so a returned binding
 * never holds a null view.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class BottomSheetSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull TextView headerTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the sheet's own root; adding to the parent is done afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is updated before each lookup, so breaking out leaves it pointing at the
    // missing view. Example: if only recyclerView is absent, header and headerTitle pass and the
    // message names recyclerView.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new BottomSheetSettingsFragmentBinding((ConstraintLayout) rootView, header,
          headerTitle, recyclerView);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
