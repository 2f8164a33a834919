/*
 * Gives typed access to the three child views of the settings_item_checkable_circle layout: a
 * ConstraintLayout root holding two image views and a text view. inflate creates the layout
 * detached, optionally adds it to the parent, and always delegates to bind. bind looks up each
 * child by id in order and fails on the first one missing.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;

public final class SettingsItemCheckableCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView settingsActive;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TextView title;

  private SettingsItemCheckableCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView settingsActive, @NonNull AppCompatImageView settingsIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.settingsActive = settingsActive;
    this.settingsIcon = settingsIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCheckableCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root itself is returned for bind to cast;
    // attaching is then done by hand, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.settings_item_checkable_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCheckableCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.calberio.core.utilities.uicomponents.R.id.settingsActive;
      AppCompatImageView settingsActive = ViewBindings.findChildViewById(rootView, id);
      if (settingsActive == null) {
        break missingId;
      }

      id = com.calberio.core.utilities.uicomponents.R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = com.calberio.core.utilities.uicomponents.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout; any other view type throws
      // ClassCastException.
      return new SettingsItemCheckableCircleBinding((ConstraintLayout) rootView, settingsActive,
          settingsIcon, title);
    }
    // Turns the missing id into its resource name so the message names the view; if the second
    // lookup fails, for example, it names settingsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
