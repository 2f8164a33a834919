/*
 * Defines the binding for one saved-card row: three public views passed in by the subclass and one
 * bound variable, a FormCard, that the subclass reads to fill the number and expiry texts. inflate
 * and bind use the default binding component and the profile_credit_card_item layout id.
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
 * Binding for profile_credit_card_item.xml: a saved payment card with its number, expiry date and delete button.
 */
public abstract class ProfileCreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final android.widget.TextView cardExpiration;

  /**
   * The subclass binds nothing to this button, so callers attach its click handling themselves.
   */
  @NonNull
  public final android.widget.ImageButton deleteCreditCard;

  /**
   * Set only through setCard; stays null until then, and getCard returns it as is.
   */
  @Nullable
  protected com.calberio.android.eticketing.ui.resumes.FormCard mCard;

  protected ProfileCreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cardNumber, android.widget.TextView cardExpiration, android.widget.ImageButton deleteCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.cardExpiration = cardExpiration;
    this.deleteCreditCard = deleteCreditCard;
  }

  /**
   * The subclass stores the card, flags it and schedules a rebind; a null card clears both texts.
   */
  public abstract void setCard(@Nullable com.calberio.android.eticketing.ui.resumes.FormCard card);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.FormCard getCard() {
    return mCard;
  }

  @NonNull
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ProfileCreditCardItemBinding>inflateInternal(inflater, R.layout.profile_credit_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileCreditCardItemBinding bind(@NonNull View view) {
    // The cast holds when view is the root of a profile_credit_card_item layout.
    return (ProfileCreditCardItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_credit_card_item);
  }
}
