/*
 * Fills one point-of-sale card from a PointOfSale. setData sets dirty bit 0x1, invalidateAll sets
 * 0x2, and requestRebind later runs executeBindings. The pass reads distance, colour and icon
 * resources, info and name. Info goes to the description view, which is hidden when info is null.
 * The icon is built from the icon and colour resources with no operator. mDirtyFlags is shared
 * between setters and the pass and is only touched under the object's lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemPointOfSaleBindingImpl extends AroundMeBottomSheetItemPointOfSaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the barrier and divider are found by id, at slots 5 and 6. Every other view fills a
    // lower slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider_barrier, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AroundMeBottomSheetItemPointOfSaleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indices 0 to 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AroundMeBottomSheetItemPointOfSaleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[6]
        , (Barrier) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
    );
    // Clears the marker tags on every view that executeBindings writes.
    this.cardView.setTag(null);
    this.description.setTag(null);
    this.distance.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The first pass runs with null data, so the description starts hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags with 0x2. The 0x3 test in executeBindings treats it the same as a data
    // change.
    synchronized(this) {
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
      // A non-null value of another type fails the cast. Ids other than BR.data return false.
      setData((PointOfSale) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PointOfSale Data) {
    // The field is written first, and the locked flag update is what the next pass reads.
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
    synchronized(this) {
      // Snapshot and reset happen in one locked step, so a change during this pass gets its own
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale Data = mData;
    boolean dataBooleanNullableData = false;
    int dataGetDistance = 0;
    int dataGetColorRes = 0;
    int dataGetIconRes = 0;
    java.lang.String dataGetInfo = null;
    java.lang.String dataGetName = null;
    boolean dataGetInfoBooleanIsNullDataGetInfo = false;
    int dataGetInfoIsNullVISIBLEGONE = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      dataBooleanNullableData = (Data) != (null);
      if (dataBooleanNullableData) {
        dataGetDistance = Data.getDistance();
        dataGetColorRes = Data.getColorRes();
        dataGetIconRes = Data.getIconRes();
        dataGetInfo = Data.getInfo();
        dataGetName = Data.getName();
      }
      // Null data leaves info null, and so does a null info. Example: info "Open until 20:00"
      // gives that text with VISIBLE, and null info gives empty text with GONE.
      dataGetInfoBooleanIsNullDataGetInfo = (dataGetInfo) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (dataGetInfoBooleanIsNullDataGetInfo) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      dataGetInfoIsNullVISIBLEGONE = ((dataGetInfoBooleanIsNullDataGetInfo) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.description, dataGetInfo);
      this.description.setVisibility(dataGetInfoIsNullVISIBLEGONE);
      AroundMeDataBindingAdapters.distance(this.distance, dataGetDistance);
      // null is passed for the operator because this card carries no brand.
      AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataGetIconRes, dataGetColorRes, null);
      TextViewBindingAdapter.setText(this.title, dataGetName);
    }
  }
}
