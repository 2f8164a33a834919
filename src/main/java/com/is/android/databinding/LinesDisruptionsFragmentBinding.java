/*
 * Wraps the line disruptions screen, a LinearLayout root holding an included list layout and a
 * time filter view. bind finds the included view by ID and wraps it in its own
 * GenericListFragmentBinding, so callers reach the nested views through containerAd rather than
 * through direct fields. inflate creates the tree unattached, optionally adds it to the parent,
 * and then binds it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;

public final class LinesDisruptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a raw view.
   */
  @NonNull
  public final GenericListFragmentBinding containerAd;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  private LinesDisruptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GenericListFragmentBinding containerAd,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does the attaching when asked, and that step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lines_disruptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.container_ad;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, and the filter layout is checked only
      // after that.
      GenericListFragmentBinding binding_containerAd = GenericListFragmentBinding.bind(containerAd);

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LinesDisruptionsFragmentBinding((LinearLayout) rootView, binding_containerAd,
          disruptionTimeFilterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
