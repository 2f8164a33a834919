/*
 * Binds a header layout whose only exposed view is its RelativeLayout root. The root appears
 * twice, as rootView and containerItem. There are no child lookups, so bind only rejects a null
 * view and casts the root. Creation runs through the inflate overloads or through bind directly.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextdepartureHeaderTheoricViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerItem;

  private NextdepartureHeaderTheoricViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItem) {
    this.rootView = rootView;
    this.containerItem = containerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the header root itself reaches bind. addView attaches it
    // afterwards when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.nextdeparture_header_theoric_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the view passed in is not a RelativeLayout.
    RelativeLayout containerItem = (RelativeLayout) rootView;

    return new NextdepartureHeaderTheoricViewBinding((RelativeLayout) rootView, containerItem);
  }
}
