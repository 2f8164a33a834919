/*
 * Binds the line_disruptions_fragment layout, a FrameLayout root, to an included ad container, a
 * content container, a time filter layout and a placeholder. The ad container is a nested binding,
 * not a plain view. Bind finds its root by ID and hands it to GenericListFragmentBinding.bind
 * before resolving the other children. Any missing ID makes bind throw, naming that ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;

public final class LineDisruptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this holds a whole binding for the included layout; its views are
   * reached through it.
   */
  @NonNull
  public final GenericListFragmentBinding containerAd;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  @NonNull
  public final LinearLayout disruptionsPlaceholder;

  private LineDisruptionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GenericListFragmentBinding containerAd, @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull LinearLayout disruptionsPlaceholder) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.disruptionsPlaceholder = disruptionsPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout parameters, and the root is attached below
    // only when requested.
    View root = inflater.inflate(R.layout.line_disruptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_ad;
      // The child is fetched as a plain View because it is the root of an included layout. It only
      // becomes typed once the nested binding wraps it.
      View containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }
      // The nested bind runs straight away, so any exception it raises propagates before
      // content_container and the later IDs are checked.
      GenericListFragmentBinding binding_containerAd = GenericListFragmentBinding.bind(containerAd);

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.disruptions_placeholder;
      LinearLayout disruptionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsPlaceholder == null) {
        break missingId;
      }

      // All five references are set on this path. The FrameLayout cast fails with
      // ClassCastException if the inflated root has another type.
      return new LineDisruptionsFragmentBinding((FrameLayout) rootView, binding_containerAd,
          contentContainer, disruptionTimeFilterLayout, disruptionsPlaceholder);
    }
    // id holds whichever lookup broke out of the block, and its resource name is put into the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
