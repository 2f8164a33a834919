/*
 * Abstract data-binding class for the profile layout. It keeps the error text, the cards list and
 * the scrolling root as final view references set once in the constructor. It also holds the view
 * model variable, which a concrete binding assigns through setViewModel and the layout expressions
 * read.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.authentication.ui.profile.display.UserProfileViewModel;

/**
 * Abstract binding for the profile layout: the error text, the cards list and the scrolling root.
 */
public abstract class AuthenticationProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginError;

  @NonNull
  public final RecyclerView profileCardsRecycler;

  @NonNull
  public final ScrollView rootScrollView;

  @Bindable
  protected UserProfileViewModel mViewModel;

  public AuthenticationProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loginError, RecyclerView profileCardsRecycler,
      ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginError = loginError;
    this.profileCardsRecycler = profileCardsRecycler;
    this.rootScrollView = rootScrollView;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }
}
