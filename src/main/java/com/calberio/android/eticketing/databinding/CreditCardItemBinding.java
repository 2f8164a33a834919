/*
 * Declares the data-binding contract for the credit_card_item layout: five view references plus
 * three bindable variables for the card model, its selected state and a button callback. The
 * setters for the model and the selected flag are abstract, and a subclass turns the stored values
 * into view updates. Both inflate overloads end in ViewDataBinding.inflateInternal; the
 * three-argument form passes DataBindingUtil's default component.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.resumes.CreditCardModelView;
import com.calberio.sdk.tools.ButtonCallback;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView creditCardExpiration;

  @NonNull
  public final ConstraintLayout creditCardItemContainer;

  @NonNull
  public final MaterialTextView creditCardNumber;

  @NonNull
  public final MaterialTextView deleteCreditCard;

  @NonNull
  public final AppCompatImageView radioBtn;

  /**
   * Read by the subclass while binding to fill the card number and expiration texts.
   */
  @Bindable
  protected CreditCardModelView mCreditCardModelView;

  /**
   * A boxed Boolean, so it stays null until set; the subclass treats null as not selected.
   */
  @Bindable
  protected Boolean mCreditCardselected;

  /**
   * Filled through setVariable with the callback variable id in the subclass, which is where its
   * setter lives.
   */
  @Bindable
  protected ButtonCallback mCallback;

  public CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView creditCardExpiration, ConstraintLayout creditCardItemContainer,
      MaterialTextView creditCardNumber, MaterialTextView deleteCreditCard,
      AppCompatImageView radioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditCardExpiration = creditCardExpiration;
    this.creditCardItemContainer = creditCardItemContainer;
    this.creditCardNumber = creditCardNumber;
    this.deleteCreditCard = deleteCreditCard;
    this.radioBtn = radioBtn;
  }

  public abstract void setCreditCardModelView(@Nullable CreditCardModelView creditCardModelView);

  @Nullable
  public CreditCardModelView getCreditCardModelView() {
    return mCreditCardModelView;
  }

  public abstract void setCreditCardselected(@Nullable Boolean creditCardselected);

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was registered with DataBindingUtil, and may be null if
    // none was.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, R.layout.credit_card_item, parent, attachToParent, component);
  }

    @Nullable
    public Boolean getCreditCardselected() {
        return mCreditCardselected;
    }
}
