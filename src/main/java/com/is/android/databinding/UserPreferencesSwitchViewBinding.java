/*
 * Binds the user_preferences_switch_view layout, a RelativeLayout root holding an icon, a
 * SwitchCompat and a label that are exposed as final fields. inflate creates the tree from the
 * layout, attaches it afterwards if asked, and then defers to bind. bind finds the three children
 * by ID in order and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * @noinspection ALL
 */
public final class UserPreferencesSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPreference;

  @NonNull
  public final SwitchCompat switchPreference;

  @NonNull
  public final TextView txtPreference;

  private UserPreferencesSwitchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icPreference, @NonNull SwitchCompat switchPreference,
      @NonNull TextView txtPreference) {
    this.rootView = rootView;
    this.icPreference = icPreference;
    this.switchPreference = switchPreference;
    this.txtPreference = txtPreference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; when
    // attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.user_preferences_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ic_preference;
      ImageView icPreference = ViewBindings.findChildViewById(rootView, id);
      if (icPreference == null) {
        break missingId;
      }

      id = R.id.switch_preference;
      // The lookup is generic, so the found view is returned as a SwitchCompat; a view with this
      // ID that is another widget type fails with a ClassCastException at this assignment.
      SwitchCompat switchPreference = ViewBindings.findChildViewById(rootView, id);
      if (switchPreference == null) {
        break missingId;
      }

      id = R.id.txt_preference;
      TextView txtPreference = ViewBindings.findChildViewById(rootView, id);
      if (txtPreference == null) {
        break missingId;
      }

      return new UserPreferencesSwitchViewBinding((RelativeLayout) rootView, icPreference,
          switchPreference, txtPreference);
    }
    // id still holds the last ID tried, so when txt_preference is the one absent, the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
