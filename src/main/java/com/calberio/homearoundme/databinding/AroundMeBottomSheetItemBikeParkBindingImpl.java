/*
 * Fills a bike-park card from a BikePark and rebinds it whenever that variable changes or the
 * binding is invalidated. The constructor maps the card's nine views into slots, clears the tags
 * it used, and sets the dirty flags so the first pass binds everything. setData records the value
 * and raises bit 0x1; invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags,
 * reads the park's fields once, and drives five adapter calls: capacity text, its visibility,
 * distance, icon and title.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark;

public class AroundMeBottomSheetItemBikeParkBindingImpl extends AroundMeBottomSheetItemBikeParkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the views without binding expressions are listed here: description at slot 5, the two
    // barriers at 6 and 7, and the divider at 8. The remaining slots 0 to 4 are filled from the
    // views that carry bindings.
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.distance_barrier, 6);
    sViewsWithIds.put(R.id.divider_barrier, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  public AroundMeBottomSheetItemBikeParkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots cover the card root and the eight child views passed to the superclass
      // constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AroundMeBottomSheetItemBikeParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot order is fixed by the mapping. For example, the card root is slot 0, icon 1,
      // title 2, distance 3 and capacity 4, so each cast must match that slot's view type.
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (androidx.constraintlayout.widget.Barrier) bindings[6]
      , (android.view.View) bindings[8]
      , (androidx.constraintlayout.widget.Barrier) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Only the five views that carry bindings have their tags cleared. description, the barriers
    // and the divider were found by id, not by tag.
    this.capacity.setTag(null);
    this.cardView.setTag(null);
    this.distance.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // This replaces the field's initial all-ones value with 0x2, so hasPendingBindings reports
    // true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation overwrites the flags instead of adding to them. Both bits lead to
        // the same rebind, so a pending 0x1 bit is not needed.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the data variable is recognised. Any other id returns false and leaves the binding
      // unchanged.
      if (BR.data == variableId) {
        setData((BikePark) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BikePark data) {
    this.mData = data;
    synchronized(this) {
      // The bit is OR-ed in under the lock, so repeated setData calls before a pass still produce
      // one rebind of the latest value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind. Only setData and
    // invalidateAll do.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared atomically, so a setData made during this pass raises 0x1
    // again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BikePark data = mData;
    int dataCapacity = 0;
    int dataColorRes = 0;
    int dataDistance = 0;
    com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
    java.lang.String dataName = null;
    boolean showCapacity = false;
    int dataIconRes = 0;

    // Either a new data value (0x1) or an invalidation (0x2) passes the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {



            // For null data all fields keep their defaults. dataCapacity stays 0, so showCapacity
            // is true and the capacity view is shown with a count of 0.
            if (data != null) {
                // read data.capacity
                dataCapacity = data.getCapacity();
                // read data.colorRes
                dataColorRes = data.getColorRes();
                // read data.distance
                dataDistance = data.getDistance();
                // read data.brand
                dataBrand = data.getBrand();
                // read data.name
                dataName = data.getName();
                // read data.iconRes
                dataIconRes = data.getIconRes();
            }


        // a capacity of -1 means unknown and hides the capacity view
        showCapacity = dataCapacity != -1;
    }
    // The adapters run only when this pass saw a dirty bit, using the values read just above.
    if ((dirtyFlags & 0x3L) != 0) {

        // stands sets the capacity text first, and showHide then decides whether that view is
        // visible. For example, a capacity of 12 is both written and shown.
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.capacity, dataCapacity);
        com.calberio.sdk.adapters.BindingAdapters.showHide(this.capacity, showCapacity);
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
        // The icon takes the icon resource, the colour resource and the brand together. For null
        // data these are 0, 0 and null.
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
flag mapping end*/
}
