/*
 * Binds a UserDocumentStatus to a document screen and sets which text views and which button are
 * visible from its KYC status. setData stores the value and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears these bits under the lock and recomputes all four
 * bound views when either bit is set. The views come from a six-slot array that mapBindings fills
 * from the root and passes to the base-class constructor.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.model.authentication.data.profile.StatusKyc;

public class AuthenticationUserDocumentFragmentBindingImpl extends AuthenticationUserDocumentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // document_title has no binding expression, so it is found by its id and stored in slot 5,
        // after the tagged bound views in slots 1 to 4.
        sViewsWithIds.put(R.id.document_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AuthenticationUserDocumentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root layout (0), the four bound views (1 to 4) and the title (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthenticationUserDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.documentDescription.setTag(null);
        this.documentStatusDescription.setTag(null);
        this.documentStatusTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uploadButton.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings pass set every view even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 is the data bit, and executeBindings
                // tests both through the mask 0x3.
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
        // Only the data variable is accepted; any other id returns false so the caller can see it
        // was not applied.
        if (BR.data == variableId) {
            setData((com.calberio.model.authentication.data.profile.UserDocumentStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.authentication.data.profile.UserDocumentStatus Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No view is touched here; the new value reaches the views only on the rebind that is
        // requested next.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable source is
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits inside the lock means a setData call that arrives
            // while the views are updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.statusKyc == StatusKyc.ANY
        boolean dataStatusKycAny = false;
        // data.statusKyc
        com.calberio.model.authentication.data.profile.StatusKyc dataStatusKyc = null;
        com.calberio.model.authentication.data.profile.UserDocumentStatus data = mData;
        int dataStatusKycAnyViewVISIBLEViewGONE = 0;
        int dataStatusKycAnyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves dataStatusKyc null, which is not ANY, so the status title and
            // description show and the upload button stays hidden.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataStatusKyc = data.getStatusKyc();
            }

            dataStatusKycAny = (dataStatusKyc) == (StatusKyc.ANY);
            if (dataStatusKycAny) {
                    // These higher bits exist only in the local copy; the 0x40 bit steers the
                    // REFUSED check below, and none of them is stored back.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }

            // Example: ANY makes the description VISIBLE and hides the status title and status
            // description; any other status, null included, gives the reverse.
            dataStatusKycAnyViewVISIBLEViewGONE = dataStatusKycAny ? View.VISIBLE : View.GONE;
            dataStatusKycAnyViewGONEViewVISIBLE = dataStatusKycAny ? View.GONE : View.VISIBLE;
        }

        // data.statusKyc == StatusKyc.REFUSED
        boolean dataStatusKycRefused = false;

        // REFUSED is compared only in the non-ANY branch, because only that branch sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
                dataStatusKycRefused = (dataStatusKyc) == (StatusKyc.REFUSED);
        }

        int dataStatusKycAnyViewGONEViewVISIBLEDataStatusKycRefusedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // the upload button is shown for ANY as well as for REFUSED
            if (dataStatusKycAny) {
                    dataStatusKycRefused = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataStatusKycRefused) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: REFUSED gives VISIBLE, ANY gives VISIBLE through the override above,
                // and any other status or null gives GONE.
                dataStatusKycAnyViewGONEViewVISIBLEDataStatusKycRefusedViewVISIBLEViewGONE = dataStatusKycRefused ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.documentDescription.setVisibility(dataStatusKycAnyViewVISIBLEViewGONE);
            this.documentStatusDescription.setVisibility(dataStatusKycAnyViewGONEViewVISIBLE);
            // The adapters get the raw status, null included, and fill in the description and
            // title text from it.
            com.calberio.authentication.tools.AuthenticationUserProfileBindingAdapters.setAuthDocumentStatusDescription(this.documentStatusDescription, dataStatusKyc);
            this.documentStatusTitle.setVisibility(dataStatusKycAnyViewGONEViewVISIBLE);
            com.calberio.authentication.tools.AuthenticationUserProfileBindingAdapters.setAuthDocumentStatusTitle(this.documentStatusTitle, dataStatusKyc);
            this.uploadButton.setVisibility(dataStatusKycAnyViewGONEViewVISIBLEDataStatusKycRefusedViewVISIBLEViewGONE);
        }
    }
}
