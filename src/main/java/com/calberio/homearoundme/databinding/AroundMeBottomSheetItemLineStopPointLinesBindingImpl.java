/*
 * Renders one line chip from a Transport.Line. Eight properties are read from the held line and
 * sent to three adapters: one builds the line icon and two drive a disruption image. setLine
 * stores the line, marks bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings runs whenever either bit is present, taking and clearing the bits under the lock
 * first.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeBottomSheetItemLineStopPointLinesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the spacer is located by id, at slot 3. Slots 0 to 2 hold the bound root, line icon
        // and disruption image, so mapBindings needs 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    /**
     * The disruption image in slot 2 is bound but not exposed on the parent class, so it is kept
     * here.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AroundMeBottomSheetItemLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[3]
            );
        // Tags on the three bound views are cleared; the spacer's tag is left as is.
        this.lineIcon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 still passes the 0x3 test, so the first pass binds even while the
                // line is null.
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
        // Any other id returns false so generic callers learn this layout has no such variable.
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
            // Bit 0x1 is set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a setLine during binding sets its bit again for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineImageTimestamp = null;
        boolean lineHasDisruption = false;
        java.lang.String lineNumber = null;
        String lineColor = null;
        java.lang.String lineId = null;
        com.calberio.feature.interop.homearoundme.model.Transport.Line line = mLine;
        java.lang.String lineImageName = null;
        java.lang.Integer lineDisruptionIconResId = null;
        java.lang.String lineTextColor = null;

        // With line null every value stays at its default: false for disruption, and null for the
        // resource id and all strings. The adapters receive those defaults instead of the previous
        // line's values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (line != null) {
                    // read line.imageTimestamp
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.hasDisruption
                    lineHasDisruption = line.hasDisruption();
                    // read line.disruptionIconResId
                    lineDisruptionIconResId = line.getDisruptionIconResId();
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
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter gets number, colors, id, image timestamp and image name in one
            // call, so a change to any of them re-runs the whole icon.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineIcon, lineNumber, lineColor, lineTextColor, lineId, lineImageTimestamp, lineImageName);
            // Both calls target the same image, showHide with hasDisruption first and then bindSrc
            // with the possibly null resource id. For example, a line without disruption passes
            // false, followed by whatever id the line returns.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, lineHasDisruption);
            com.calberio.core.util.DataBindingAdapters.bindSrc(this.mboundView2, lineDisruptionIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
