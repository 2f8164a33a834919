/*
 * Binds the settings_item_checkable_circle_list layout, a LinearLayout root with a single
 * RecyclerView, to typed fields. inflate builds the view detached, adds it to the parent only when
 * asked, and passes it to bind. bind looks up the recycler by id and throws if it is absent.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;

public final class SettingsItemCheckableCircleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView circleRecycler;

  private SettingsItemCheckableCircleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView circleRecycler) {
    this.rootView = rootView;
    this.circleRecycler = circleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCheckableCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.settings_item_checkable_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCheckableCircleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.calberio.core.utilities.uicomponents.R.id.circle_recycler;
      RecyclerView circleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circleRecycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast fails.
      return new SettingsItemCheckableCircleListBinding((LinearLayout) rootView, circleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
