package com.calberio.android.eticketing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.binding.BindingAdapters;
import com.calberio.android.eticketing.ui.resumes.CreditCardModelView;
import com.calberio.sdk.tools.ButtonCallback;

/**
 * Dirty bits: 0x1 selected, 0x4 model view, 0x8 everything (set by invalidateAll); 0x10 and 0x20
 * record which branch of the selected ternary was taken. The callback has no bit, so changing it
 * never triggers a rebind.
 */
public class CreditCardItemBindingImpl extends CreditCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the delete button is located by id; the other views are found through their binding
    // tags, which the constructor clears once it has them.
    sViewsWithIds.put(R.id.delete_credit_card, 4);
  }

  /**
   * Starts with all bits set so the first hasPendingBindings reports work before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public CreditCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CreditCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index order comes from the layout: 0 is the root container, 1 the radio button, 2 the
    // number, 3 the expiration and 4 the delete text.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        );
    this.creditCardExpiration.setTag(null);
    this.creditCardItemContainer.setTag(null);
    this.creditCardNumber.setTag(null);
    this.radioBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is included in both the 0x9 and 0xc masks, so a full invalidation refreshes selection
      // as well as text.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.creditCardselected == variableId) {
      setCreditCardselected((Boolean) variable);
    }
    else if (BR.callback == variableId) {
      setCallback((ButtonCallback) variable);
    }
    else if (BR.creditCardModelView == variableId) {
      setCreditCardModelView((CreditCardModelView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCreditCardselected(@Nullable Boolean CreditCardselected) {
    this.mCreditCardselected = CreditCardselected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.creditCardselected);
    super.requestRebind();
  }
  /**
   * Stores the callback without setting a dirty bit or requesting a rebind.
   */
  public void setCallback(@Nullable ButtonCallback Callback) {
    this.mCallback = Callback;
  }
  @Override
  public void setCreditCardModelView(@Nullable CreditCardModelView CreditCardModelView) {
    this.mCreditCardModelView = CreditCardModelView;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.creditCardModelView);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a setter running during binding
    // sets a new bit and schedules a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean creditCardselected = mCreditCardselected;
    String expirationDate = null;
    Drawable radioBtnDrawable = null;
    boolean creditCardselectedBoolean = false;
    CreditCardModelView creditCardModelView = mCreditCardModelView;
    String formatedCardNumber = null;

    // 0x9 is selected or full invalidate; for example, setting only the model view (0x4) leaves
    // the radio drawable untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      creditCardselectedBoolean = ViewDataBinding.safeUnbox(creditCardselected);
      if ((dirtyFlags & 0x9L) != 0) {
        if (creditCardselectedBoolean) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      radioBtnDrawable = AppCompatResources.getDrawable(radioBtn.getContext(), creditCardselectedBoolean ? R.drawable.ic_radio_btn_on : R.drawable.ic_radio_btn);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // A null model leaves both strings null, which clears the texts instead of keeping the old
      // card's values.
      if (creditCardModelView != null) {
        formatedCardNumber = creditCardModelView.getFormatedCardNumber(getRoot().getContext());
        expirationDate = creditCardModelView.getExpirationDate(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.creditCardExpiration, expirationDate);
      TextViewBindingAdapter.setText(this.creditCardNumber, formatedCardNumber);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.bindTextSelected(this.creditCardNumber, creditCardselectedBoolean);
      ImageViewBindingAdapter.setImageDrawable(this.radioBtn, radioBtnDrawable);
    }
  }
}
