/*
 * Shows the included waiting view while the view model's loading LiveData holds true, hides it
 * otherwise, and passes the view model's working text to that view. The loading LiveData is
 * watched under local id 0, so a new value sets bit 0x1 and reruns the visibility binding. A new
 * view model sets 0x2 and reruns both bindings. Invalidation, pending checks, the lifecycle owner
 * and each pass are forwarded to the included binding, so the two stay in step.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel;

/**
 * Binding of the OpenID login screen: the web view and its refresh layout found by id, and the
 * included waiting view, shown while the view model's loading is true with its working text.
 */
public class AuthenticationOpenidLoginFragmentBindingImpl extends AuthenticationOpenidLoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The waiting view is included under the root (slot 0) and gets binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"authentication_waiting_view"},
            new int[] {1},
            new int[] {R.layout.authentication_waiting_view});
        // The web view and refresh layout take slots 2 and 3; with the root and the include, that
        // gives the 4 slots mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.webview_progress, 3);
    }

    // flag 0 (0x1L): viewModel.loading, flag 1 (0x2L): viewModel, flag 2 (0x4L): null
    private long mDirtyFlags = -1L;

    public AuthenticationOpenidLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthenticationOpenidLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the loading LiveData, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (AuthenticationWaitingViewBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Makes the included binding a child of this one, so its passes run as part of this
        // binding's passes.
        setContainedBinding(this.wait);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        wait.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding has some, so
        // executePendingBindings still reaches it.
        return wait.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OpenIdLoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OpenIdLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding observes its LiveData under the same
        // lifecycle.
        this.wait.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenIdLoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
            // The LiveData is only observed once a lifecycle owner is set on this binding. Without
            // an owner, visibility comes only from the value read here.
            updateLiveDataRegistration(0, loading);
            // Unboxing turns a missing value into false, so a null view model or an unset LiveData
            // hides the waiting view.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            this.wait.getRoot().setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.wait.setText(viewModel != null ? viewModel.getWorkingText() : null);
        }
        // Runs the included binding's pending work in the same pass, after its text has been set.
        executeBindingsOn(wait);
    }
}
