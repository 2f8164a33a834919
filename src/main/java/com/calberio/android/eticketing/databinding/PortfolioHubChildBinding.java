/*
 * Wraps the FrameLayout root of portfolio_hub_child and nothing else; inflate creates the view
 * tree and defers to bind, which only casts and wraps.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import com.calberio.android.eticketing.R;

/**
 * View binding for portfolio_hub_child; it holds only the root, the portfolio container.
 */
public final class PortfolioHubChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PortfolioHubChildBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioHubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.portfolio_hub_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioHubChildBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new PortfolioHubChildBinding((FrameLayout) rootView);
  }
}
