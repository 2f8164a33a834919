/*
 * Fills the confirmation screen's three text views from a PaymentConfirmationViewModel and routes
 * the button's taps back to it. Setters and invalidateAll only set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the lock and writes the views.
 * The dirty field is shared between the thread that sets values and the binding pass, which is why
 * every access is synchronized.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.binding.BindingAdapters;
import com.calberio.android.eticketing.generated.callback.OnClickListener;

/**
 * Bit 0x1 marks viewModel as changed and bit 0x2 marks a full invalidate: the title (slot 1), the text (slot 2) and the
 * button's text (slot 3) are the view model's, and the button calls its onClick().
 */
public class PaymentConfirmationFragmentBindingImpl extends PaymentConfirmationFragmentBinding implements OnClickListener.Listener {
  /**
   * Empty, so mapBindings finds the views for slots 1 to 3 by their layout tags rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final TextView title;
  @NonNull
  private final TextView text;
  @NonNull
  private final TextView button;
  private final View.OnClickListener mCallback1;

  public PaymentConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root, 1 to 3 the title, text and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PaymentConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.text = (TextView) bindings[2];
    this.text.setTag(null);
    this.button = (TextView) bindings[3];
    this.button.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick; there is a single callback, so that
    // method does not check it.
    mCallback1 = new OnClickListener(this, 1);
    // The field initializer has run by now, so this replaces the all-ones value with 0x2 and
    // schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll; for example 0x2 becomes 0x3, still inside the
      // 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: 0x2 alone satisfies every check in executeBindings, so earlier bits
      // need not survive.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel) variable);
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
      // Reading and clearing together means a setter call during the pass raises fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel viewModel = mViewModel;
    // A null view model skips this block, so the three texts keep whatever they showed before.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      BindingAdapters.setText(this.title, viewModel.getTitle());
      BindingAdapters.setText(this.text, viewModel.getTextDesc());
      BindingAdapters.setText(this.button, viewModel.getTextBtn());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Installed only on a full invalidate; the listener reads mViewModel on each tap, so a view
      // model set later is still the one called.
      this.button.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel viewModel = mViewModel;
    // A tap before any view model is set does nothing.
    if (viewModel != null) {
      viewModel.onClick();
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
