/*
 * Shows a progress overlay whose text is set from an Integer. setText stores the value and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings applies the value when either bit is set.
 * The validation-code binding holds one as its included child, passes it text through setText, and
 * runs it through executeBindingsOn.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationWaitingViewBindingImpl extends AuthenticationWaitingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // progress has no expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.progress, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AuthenticationWaitingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root (0), the text view (1) and the progress bar (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthenticationWaitingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.appCompatTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and 0x1 marks a new text; executeBindings tests
                // both through 0x3.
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
        // Only the text variable is accepted; any other id returns false.
        if (BR.text == variableId) {
            setText((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.Integer Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered (the local field count is 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a setText call that arrives during the
            // update sets a new bit and gets another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int textJavaLangObjectNullText = 0;
        java.lang.Integer text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Integer into 0.
                textJavaLangObjectNullText = androidx.databinding.ViewDataBinding.safeUnbox(text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextView.setText(int) treats the value as a string resource id.
            this.appCompatTextView.setText(textJavaLangObjectNullText);
        }
    }
}
