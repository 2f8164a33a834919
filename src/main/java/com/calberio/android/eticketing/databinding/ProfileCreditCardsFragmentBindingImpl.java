/*
 * Shows either the cards' list or an error text depending on the view model's RetrieveState, and
 * follows later state changes by observing its ObservableField. Three dirty bits feed
 * executeBindings: onFieldChange sets 0x1 when the observed field fires, setViewModel sets 0x2 and
 * invalidateAll 0x4. Each pass re-reads the field, re-registers it in local slot 0 and recomputes
 * both visibilities.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.cards.RetrieveState;
import com.calberio.sdk.adapters.BindingAdapters;

/**
 * Bit 0x1 marks viewModel.viewState as changed, 0x2 the view model and 0x4 a full invalidate: the cards' list shows once
 * they are read (DATA), the error's text (slot 3) when they can't be (ERROR); local field 0 observes the view state.
 */
public class ProfileCreditCardsFragmentBindingImpl extends ProfileCreditCardsFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the refresh layout and list are mapped by id; the error view in slot 3 is found by its
    // layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pull_to_refresh_layout, 1);
    sViewsWithIds.put(R.id.credit_cards_list, 2);
  }

  @NonNull
  private final TextView error;

  public ProfileCreditCardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, refresh layout, list and error.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProfileCreditCardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the view state field.
    super(bindingComponent, root, 1
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.error = (TextView) bindings[3];
    this.error.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x4.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      setViewModel((com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An ObservableField's set reports BR._all, so this is the state change; any other slot or id
    // is ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells ViewDataBinding to schedule a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel viewModel = mViewModel;
    // Any of the three bits means the same full recompute; for example a state change alone gives
    // 0x1, which passes.
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField<RetrieveState> viewModelViewState = viewModel == null ? null : viewModel.getViewState();
      // Registering again each pass moves the listener to the current view model's field, or drops
      // it when that is null.
      updateRegistration(0, viewModelViewState);
      RetrieveState viewState = viewModelViewState == null ? null : viewModelViewState.get();
      // Any state other than DATA, including null, passes false; for example ERROR gives the list
      // false and the error true.
      BindingAdapters.showHide(this.creditCardsList, viewState == RetrieveState.DATA);
      BindingAdapters.showHide(this.error, viewState == RetrieveState.ERROR);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
