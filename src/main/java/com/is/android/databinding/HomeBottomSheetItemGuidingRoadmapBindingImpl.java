/*
 * Concrete binding for the guiding roadmap item. It locates the layout's eight views and keeps a
 * word of dirty bits that setData and invalidateAll set and executeBindings consumes. Only
 * timeLeftValue is written: it gets the journey's time left, formatted by
 * DataBindingAdapters.formatDurationToDisplay. The other views are only exposed to callers. The
 * pending pass copies and clears the bits under the object's lock before it reads mData once.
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

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.util.DataBindingAdapters;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney;

public class HomeBottomSheetItemGuidingRoadmapBindingImpl extends HomeBottomSheetItemGuidingRoadmapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1, the root card and timeLeftValue,
   * are found by their binding tags instead, which is why the constructor clears exactly those two
   * tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container_child, 2);
    sViewsWithIds.put(R.id.ripple, 3);
    sViewsWithIds.put(R.id.guiding_icon, 4);
    sViewsWithIds.put(R.id.text, 5);
    sViewsWithIds.put(R.id.realTimeIcon, 6);
    sViewsWithIds.put(R.id.timeLeft, 7);
  }

  public HomeBottomSheetItemGuidingRoadmapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 to 7, one for each view handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HomeBottomSheetItemGuidingRoadmapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because no observable object is watched, which is also why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (MaterialCardView) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        );
    this.itemContainer.setTag(null);
    this.timeLeftValue.setTag(null);
    // Tags the root so that a later bind call on the same view finds this instance.
    setRootTag(root);
    // Bit 0x2 makes the first scheduled pass fill timeLeftValue even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough here: executeBindings treats 0x1 and 0x2 alike through its
        // 0x3 mask, so any earlier bit adds nothing.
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
      // Routes the generic variable id to setData. Any other id changes nothing and returns false,
      // and a value of another type for BR.data fails at the cast.
      if (BR.data == variableId) {
        setData((GuidingRoadMapJourney) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable GuidingRoadMapJourney Data) {
    this.mData = Data;
    synchronized(this) {
      // An OR keeps any 0x2 bit already pending from invalidateAll.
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
    int dataTimeLeft = 0;
    synchronized(this) {
        // Snapshots and clears under the lock, so a setData that lands during this pass raises a
        // fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    GuidingRoadMapJourney Data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



            // With no model, dataTimeLeft stays 0 and the formatter receives a duration of 0.
            if (Data != null) {
                // read data.timeLeft
                dataTimeLeft = Data.getTimeLeft();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapters.formatDurationToDisplay(this.timeLeftValue, dataTimeLeft);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
