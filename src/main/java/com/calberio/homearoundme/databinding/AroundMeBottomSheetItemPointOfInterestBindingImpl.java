/*
 * Fills one point-of-interest card from a PointOfInterest. setData sets dirty bit 0x1,
 * invalidateAll sets 0x2, and requestRebind later runs executeBindings. That pass reads name,
 * distance and category, then takes the label from the category. The description view shows the
 * label when one exists and is hidden otherwise. The title and distance views receive name and
 * distance. mDirtyFlags is shared between setters and the rebind pass and is only touched under
 * the object's lock.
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
import com.calberio.feature.interop.homearoundme.model.PointOfInterest;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.model.core.data.place.Place;

public class AroundMeBottomSheetItemPointOfInterestBindingImpl extends AroundMeBottomSheetItemPointOfInterestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The icon, barrier and divider are found by id at slots 4 to 6. The icon receives no value in
    // this binding's pass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.divider_barrier, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AroundMeBottomSheetItemPointOfInterestBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indices 0 to 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AroundMeBottomSheetItemPointOfInterestBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[6]
        , (Barrier) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[1]
    );
    // Tags are cleared only on the views that receive data, so the icon is skipped.
    this.cardView.setTag(null);
    this.description.setTag(null);
    this.distance.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The first pass runs with null data, so the description starts hidden and the title has no
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning drops a pending 0x1, but the 0x3 mask in executeBindings treats either bit
      // alike.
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
      setData((PointOfInterest) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PointOfInterest Data) {
    // The field is written before the flag, and the locked flag is what the pass consults.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a change during this pass gets its own
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Place.PointOfInterest.Category mDataCategory = null;
    com.calberio.feature.interop.homearoundme.model.PointOfInterest Data = mData;
    boolean dataBooleanNullableData = false;
    java.lang.String mDataCategoryLabel = null;
    java.lang.String dataGetName = null;
    int dataGetDistance = 0;
    boolean mDataCategoryLabelBooleanIsNullMDataCa = false;
    com.calberio.model.core.data.place.Place.PointOfInterest.Category dataGetCategory = null;
    int mDataCategoryLabelIsNullVISIBLEGONE = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      dataBooleanNullableData = (Data) != (null);
      if (dataBooleanNullableData) {
        dataGetCategory = Data.getCategory();
        dataGetName = Data.getName();
        dataGetDistance = Data.getDistance();
        mDataCategory = dataGetCategory;
      }

      // Null data or a null category leaves the label null. Example: a category labelled "Museum"
      // gives description text "Museum" with VISIBLE, and no label gives GONE.
      if (mDataCategory != null) {
        mDataCategoryLabel = mDataCategory.getLabel();
      }
      mDataCategoryLabelBooleanIsNullMDataCa = (mDataCategoryLabel) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (mDataCategoryLabelBooleanIsNullMDataCa) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      mDataCategoryLabelIsNullVISIBLEGONE = ((mDataCategoryLabelBooleanIsNullMDataCa) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Text is set before visibility, so a shown description already carries its label.
      TextViewBindingAdapter.setText(this.description, mDataCategoryLabel);
      this.description.setVisibility(mDataCategoryLabelIsNullVISIBLEGONE);
      AroundMeDataBindingAdapters.distance(this.distance, dataGetDistance);
      TextViewBindingAdapter.setText(this.title, dataGetName);
    }
  }
}
