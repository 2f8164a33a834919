/*
 * Shows a DetailViewInfoDefault in the detail bottom sheet: its title, subtitle, address, distance
 * and description. The constructor finds 22 view slots and hands them to the parent's fields, then
 * marks every binding dirty. setData and invalidateAll only set a dirty bit and ask for a rebind.
 * A later executeBindings takes and clears the bits under the object's lock and, when bit 0x1 or
 * 0x2 is set, reads the data once and writes each text and visibility. The other views are held as
 * fields for the code that uses this binding.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.core.R;

public class BottomSheetDetailModularBindingImpl extends BottomSheetDetailModularBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its id; the card is the root, at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the index the private constructor reads, e.g. title at 20 becomes
        // bindings[20] cast to TextView; changing one side alone puts the wrong view in a field or
        // throws ClassCastException.
        sViewsWithIds.put(R.id.addAsFavoriteButton, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance, 6);
        sViewsWithIds.put(R.id.flowLayoutBlocks, 7);
        sViewsWithIds.put(R.id.flowLayoutLines, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.guidelineStart, 10);
        sViewsWithIds.put(R.id.headerDivider, 11);
        sViewsWithIds.put(R.id.horizontalScrollView, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.lineDetailRecycler, 14);
        sViewsWithIds.put(R.id.moreInfoButton, 15);
        sViewsWithIds.put(R.id.moreInfoClickZone, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.secondaryButtonsDivider, 18);
        sViewsWithIds.put(R.id.secondaryButtonsLayout, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.type, 21);
    }
    // all bits set: every binding is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 22 slots: the card root at 0 plus the 21 ids above.
     */
    public BottomSheetDetailModularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetDetailModularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, and the views follow the parent constructor's
        // parameter order, with the card, bindings[0], fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (org.apmem.tools.layouts.FlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.calberio.core.data.transport.ModeView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The card's tag from the layout is cleared, then setRootTag stores this binding on the
        // root view so it can be looked up from that view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Without this call no pass would run until setData.
        invalidateAll();
    }

    /**
     * Replaces the bits instead of adding to them; a pending 0x1 is still covered, since
     * executeBindings tests the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything": the next pass rebinds the header even with no data set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left, e.g. 0x2 right after construction, until executeBindings clears
     * the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.data, so a caller setting another variable learns this layout lacks
     * it; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfoDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and makes the next pass clear the texts.
     */
    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfoDefault Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks data as changed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about BR.data before the rebind is asked for.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * The binding was built with 0 observed fields, so no change reaches here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setData that comes in during the
        // pass sets 0x1 again and gets a pass of its own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every view in this pass sees the same object.
        com.calberio.core.ui.DetailViewInfoDefault data = mData;
        java.lang.String dataTitle = null;
        com.calberio.model.core.data.type.StringResource dataSubTitle = null;
        java.lang.String dataAddress = null;
        int dataDistance = 0;
        java.lang.String dataDescription = null;

        // E.g. after setData the bits are 0x1 and 0x1 & 0x3 = 0x1; after invalidateAll 0x2 & 0x3 =
        // 0x2; with no bits nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data the locals stay null and 0, so the title gets null text and
                // showHide gets false for type, address and description.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.subTitle
                    dataSubTitle = data.getSubTitle();
                    // read data.address
                    dataAddress = data.getAddress();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            // The subtitle is a StringResource, not a String, so it goes through bindText instead
            // of setText.
            com.calberio.core.util.DataBindingAdapters.bindText(this.type, dataSubTitle);
            // Visibility follows null alone; an empty string still counts as present.
            com.calberio.core.util.DataBindingAdapters.showHide(this.type, (dataSubTitle) != (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
            com.calberio.core.util.DataBindingAdapters.showHide(this.address, (dataAddress) != (null));
            // No positive distance gives an empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, com.calberio.core.util.FormatTools.formatDistance(getRoot().getContext(), dataDistance, false));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            // Description follows the same null test as address and type.
            com.calberio.core.util.DataBindingAdapters.showHide(this.description, (dataDescription) != (null));
        }
    }
}
