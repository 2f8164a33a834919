/*
 * Fills one park card from a Park value. setData sets dirty bit 0x1, invalidateAll sets 0x2, and
 * requestRebind later runs executeBindings. The rebind pass reads distance, colour, icon, brand,
 * availability, name and free park count. It passes them to AroundMeDataBindingAdapters helpers
 * for the distance, icon, places and title views. mDirtyFlags is the only state shared between
 * setters and that pass, and it is touched only under the object's lock.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemParkBindingImpl extends AroundMeBottomSheetItemParkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The description view is located by id at slot 5, together with the two barriers and the
    // divider at slots 6 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.distance_barrier, 6);
    sViewsWithIds.put(R.id.divider_barrier, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AroundMeBottomSheetItemParkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots, indices 0 to 8, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AroundMeBottomSheetItemParkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (Barrier) bindings[6]
        , (View) bindings[8]
        , (Barrier) bindings[7]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
    );
    // Tags are cleared only on the views that executeBindings writes.
    this.cardView.setTag(null);
    this.distance.setTag(null);
    this.icon.setTag(null);
    this.places.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The first pass runs with data still null, so the views start from default values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x2. The 0x3 test in executeBindings treats this the same as a
      // data change.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      // A non-Park value for BR.data fails the cast. Other ids return false without touching
      // state.
      setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.Park) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(
      @Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Park Data) {
    // Sets bit 0x1 under the lock before scheduling, so the next pass sees the change.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock, so later changes set new bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.homearoundme.data.model.aroundme.list.proximity.Park Data = mData;
    boolean dataBooleanNullableData = false;
    int dataGetDistance = 0;
    int dataGetColorRes = 0;
    int dataGetIconRes = 0;
    java.lang.String dataGetName = null;
    com.calberio.model.core.data.network.AppNetwork.Operator dataGetBrand = null;
    boolean dataIsAvailable = false;
    int dataGetAvailableParks = 0;
    // Null data leaves every value at its default (0, null or false), and the adapters then
    // receive those defaults. Example: an available park with 12 free parks passes true and 12 to
    // availableParks for the places view.
    if ((dirtyFlags & 0x3L) != 0) {
      dataBooleanNullableData = (Data) != (null);
      if (dataBooleanNullableData) {
        dataGetDistance = Data.getDistance();
        dataGetColorRes = Data.getColorRes();
        dataGetIconRes = Data.getIconRes();
        dataGetBrand = Data.getBrand();
        dataIsAvailable = Data.isAvailable();
        dataGetName = Data.getName();
        dataGetAvailableParks = Data.getAvailableParks();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AroundMeDataBindingAdapters.distance(this.distance, dataGetDistance);
      AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataGetIconRes, dataGetColorRes, dataGetBrand);
      AroundMeDataBindingAdapters.availableParks(this.places, dataIsAvailable, dataGetAvailableParks);
      // The title adapter receives both brand and name, so the adapter decides which text is
      // shown.
      AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataGetBrand, dataGetName);
    }
  }
}
