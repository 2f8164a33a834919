/*
 * Declares the saved-cards screen's binding: a pull-to-refresh layout, the cards' RecyclerView and
 * a UserCreditCardViewModel variable. The subclass hands the views in, implements setViewModel and
 * drives the list's and error's visibility from the view model's state; inflate and bind reach it
 * through the default component and the profile_credit_cards_fragment layout id.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for profile_credit_cards_fragment.xml: the saved payment cards, in a list that can be pulled to refresh.
 */
public abstract class ProfileCreditCardsFragmentBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings never touches this layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshLayout;

  /**
   * Shown only when the view model's state is DATA.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView creditCardsList;

  /**
   * Null until setViewModel; with null, both list and error are hidden.
   */
  @Nullable
  protected com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel mViewModel;

  protected ProfileCreditCardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshLayout, androidx.recyclerview.widget.RecyclerView creditCardsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.creditCardsList = creditCardsList;
  }

  /**
   * The subclass stores it, flags 0x2 and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileCreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ProfileCreditCardsFragmentBinding>inflateInternal(inflater, R.layout.profile_credit_cards_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileCreditCardsFragmentBinding bind(@NonNull View view) {
    return (ProfileCreditCardsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_credit_cards_fragment);
  }
}
