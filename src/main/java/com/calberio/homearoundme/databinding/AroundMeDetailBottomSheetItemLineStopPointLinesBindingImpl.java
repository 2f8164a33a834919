/*
 * Binds one line row of a detail card. setLine stores a transport line and marks it dirty.
 * executeBindings then draws the line icon from the line's number, colours, id and image fields,
 * and passes the disruption image its disruption flag and icon resource. It also writes the line
 * name as the title. A dirty-flag long, guarded by the binding's lock, records whether only the
 * line or everything must be rebound, and each setter ends with a rebind request.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.sdk.adapters.BindingAdapters;

/**
 * The disruption image has no id, so this class holds it in a private field rather than a public
 * field of the base binding.
 */
public class AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeDetailBottomSheetItemLineStopPointLinesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot here, because all four views of the row are bound, in slots 0
        // to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row root, the line icon, the disruption image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.lineIcon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clearing each tag removes the markers that were used to find the views.
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces a full pass, so a new row draws even before setLine is called.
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
        // Any id other than the line one returns false and leaves the binding unchanged.
        if (BR.line == variableId) {
            setLine((com.calberio.feature.interop.homearoundme.model.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(@Nullable com.calberio.feature.interop.homearoundme.model.Transport.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // OR keeps a pending full rebind; the line bit on its own is 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock. A setLine that arrives while
            // this pass runs sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String lineNumber = null;
        java.lang.String lineColor = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineId = null;
        java.lang.String lineImageTimestamp = null;
        java.lang.String lineImageName = null;
        com.calberio.feature.interop.homearoundme.model.Transport.Line line = mLine;
        java.lang.Integer lineDisruptionIconResId = null;
        boolean lineHasDisruption = false;
        java.lang.String lineName = null;

        // Either bit is enough. A line set after invalidateAll gives 0x3, and a later setLine
        // gives 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the line is null, every value stays null and hasDisruption stays false, and
                // the adapters below are still called with these values.
                if (line != null) {
                    // read line.imageTimestamp
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.hasDisruption
                    lineHasDisruption = line.hasDisruption();
                    // read line.disruptionIconResId
                    lineDisruptionIconResId = line.getDisruptionIconResId();
                    // read line.name
                    lineName = line.getName();
                    // read line.id
                    lineId = line.getId();
                    // read line.imageName
                    lineImageName = line.getImageName();
                    // read line.textColor
                    lineTextColor = line.getTextColor();
                    // read line.color
                    lineColor = line.getColor();
                    // read line.number
                    lineNumber = line.getNumber();
                }


                // read AroundMeDataBindingAdapters.lineIcon(lineIcon, line.number, line.color, line.textColor, line.id, line.imageTimestamp, line.imageName)
                AroundMeDataBindingAdapters.lineIcon(this.lineIcon, lineNumber, lineColor, lineTextColor, lineId, lineImageTimestamp, lineImageName);
                // read BindingAdapters.showHide(mboundView2, line.hasDisruption)
                BindingAdapters.showHide(this.mboundView2, lineHasDisruption);
                // read DataBindingAdapters.bindSrc(mboundView2, line.disruptionIconResId)
                DataBindingAdapters.bindSrc(this.mboundView2, lineDisruptionIconResId);
                // read TextViewBindingAdapter.setText(title, line.name)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lineName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
