/*
 * View binding for the operator-mode settings screen: a title, a row holding the main switch, the
 * SwitchCompat itself, and a RecyclerView. bind checks the four children in a fixed order: title,
 * mainSwitch, switchValue, then recyclerView. The first one not found ends the search and is named
 * in the thrown NullPointerException. Both inflate overloads end in bind, so every way of creating
 * the binding applies the same check.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.route.R;

/**
 * Typed references to the views of journey_operator_mode_settings_fragment.
 */
public final class JourneyOperatorModeSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * This is a LinearLayout, not a switch. The switch control is switchValue, looked up separately
   * from the root, so its place inside this row is not checked here.
   */
  @NonNull
  public final LinearLayout mainSwitch;

  @NonNull
  public final SwitchCompat switchValue;

  @NonNull
  public final RecyclerView recyclerView;

  private JourneyOperatorModeSettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout mainSwitch, @NonNull SwitchCompat switchValue, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.mainSwitch = mainSwitch;
    this.switchValue = switchValue;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attach, so the root's XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.journey_operator_mode_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, both switchValue and recyclerView are absent, only switchValue is reported,
    // because its lookup runs first.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mainSwitch;
      LinearLayout mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.switchValue;
      SwitchCompat switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new JourneyOperatorModeSettingsFragmentBinding((LinearLayout) rootView, title, mainSwitch, switchValue, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
