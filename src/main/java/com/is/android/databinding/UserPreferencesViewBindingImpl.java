/*
 * Concrete binding for user_preferences_view, built from a slot array that the base class fills by
 * walking the view tree. The constructor maps each child ID to a fixed slot and passes those views
 * up to UserPreferencesViewBinding. It then marks the binding dirty and asks for a rebind. The
 * layout declares no variables or observed fields, so executeBindings only clears the dirty flag
 * and changes no views.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.R;

public class UserPreferencesViewBindingImpl extends UserPreferencesViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array returned by mapBindings: slot 0 is the root LinearLayout
        // and slots 1 to 5 are these IDs, so user_preference_email lands in slot 5 and is passed
        // on as userPreferenceEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_preferences, 1);
        sViewsWithIds.put(R.id.iv_preferences_edit, 2);
        sViewsWithIds.put(R.id.user_preference_smoking, 3);
        sViewsWithIds.put(R.id.user_preference_sms, 4);
        sViewsWithIds.put(R.id.user_preference_email, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserPreferencesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one for the root plus five mapped IDs; adding an ID to
        // sViewsWithIds requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserPreferencesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[5]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[3]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
