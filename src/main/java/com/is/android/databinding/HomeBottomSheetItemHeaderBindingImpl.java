/*
 * Concrete binding for the header row. It finds the layout's four views and writes the header's
 * title string resource into title whenever bit 0x1 (data set) or bit 0x2 (full invalidation) is
 * pending. The root ConstraintLayout is kept privately as mboundView0. setData and invalidateAll
 * set the dirty bits under the object's lock, and executeBindings copies and clears them at its
 * start.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.feature.home.HomeItem;
import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemHeaderBindingImpl extends HomeBottomSheetItemHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
    // Only image and imgBackground are looked up by id. Slots 0 and 1, the root and title, come
    // from binding tags, and the constructor clears those tags.
    sViewsWithIds.put(R.id.img_background, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public HomeBottomSheetItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root, title, image and background.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeBottomSheetItemHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Bit 0x2 guarantees one pass that sets the title before any data arrives.
    invalidateAll();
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than BR.data returns false and leaves the binding as it is.
      if (BR.data == variableId) {
        setData((HomeItem.Header) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable HomeItem.Header Data) {
    this.mData = Data;
    synchronized(this) {
      // An OR keeps a pending 0x2 bit, although both bits lead to the same work.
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
    int dataTitleRes = 0;
    synchronized(this) {
        // Copying and clearing together means a setData racing with this pass is picked up by the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HomeItem.Header Data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



            // The header's title is a string resource id. It goes through TextView.setText(int),
            // which resolves the string from resources.
            if (Data != null) {
                // read data.titleRes
                dataTitleRes = Data.getTitleRes();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(dataTitleRes);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
