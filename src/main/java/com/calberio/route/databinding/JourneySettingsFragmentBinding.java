/*
 * View binding for the journey settings screen, whose layout root is itself the RecyclerView.
 * rootView and recyclerView therefore hold the same object. bind checks no child ids, so it cannot
 * throw the missing-view exception the other bindings throw. A view that is not a RecyclerView
 * fails at the cast instead.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.route.R;

/**
 * Typed references to the views of journey_settings_fragment.
 */
public final class JourneySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private JourneySettingsFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.journey_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneySettingsFragmentBinding bind(@NonNull View rootView) {
    return new JourneySettingsFragmentBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
