/*
 * Writes a FormCard's formatted number and expiry date into a card row, deferring the work through
 * mDirtyFlags to executeBindings. setCard and invalidateAll only raise bits and request a rebind;
 * the pass snapshots and clears the flags under the lock, then formats with the root view's
 * context.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;

/**
 * Bit 0x1 marks card as changed and bit 0x2 marks a full invalidate: the number and the expiry date are the card's.
 */
public class ProfileCreditCardItemBindingImpl extends ProfileCreditCardItemBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the three view ids to slots 1 to 3, so mapBindings finds these views by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_number, 1);
    sViewsWithIds.put(R.id.card_expiration, 2);
    sViewsWithIds.put(R.id.delete_credit_card, 3);
  }

  public ProfileCreditCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProfileCreditCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the card is not observed, so changes inside a FormCard show only after
    // setCard or invalidateAll.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x2 for the first full pass.
    invalidateAll();
  }

  @Override
  public void setCard(@Nullable com.calberio.android.eticketing.ui.resumes.FormCard card) {
    this.mCard = card;
    synchronized(this) {
      // OR keeps a pending invalidate; for example 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.card == variableId) {
      setCard((com.calberio.android.eticketing.ui.resumes.FormCard) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setCard during the pass raises bits for the next pass.
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.ui.resumes.FormCard card = mCard;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null card passes null to both views, which empties their text.
      TextViewBindingAdapter.setText(this.cardNumber, card == null ? null : card.formatCardNumber(getRoot().getContext()));
      TextViewBindingAdapter.setText(this.cardExpiration, card == null ? null : card.formatExpirationDate(getRoot().getContext()));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
