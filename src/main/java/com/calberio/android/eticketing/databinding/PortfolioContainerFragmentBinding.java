/*
 * Wraps the inflated root of portfolio_container_fragment, a FragmentContainerView, which is its
 * only view; inflate builds the tree and bind wraps an existing one.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentContainerView;
import com.calberio.android.eticketing.R;

/**
 * View binding for portfolio_container_fragment; it holds only the root, the portfolio container.
 */
public final class PortfolioContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private PortfolioContainerFragmentBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.portfolio_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioContainerFragmentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a FragmentContainerView.
    return new PortfolioContainerFragmentBinding((FragmentContainerView) rootView);
  }
}
