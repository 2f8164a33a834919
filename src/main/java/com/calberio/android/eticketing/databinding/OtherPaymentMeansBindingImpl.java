/*
 * Implements the payment-means row binding. Selection picks the radio drawable and the text's
 * selected state, and the one-click flag shows or hides the included card-registration layout.
 * Each setter stores its Boolean, sets its own bit and schedules a rebind. executeBindings clears
 * the bits under the lock and recomputes only the views belonging to the set bits. Selection uses
 * mask 0xa and one-click uses mask 0xc, with 0x8 meaning everything.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class OtherPaymentMeansBindingImpl extends OtherPaymentMeansBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the container root, 1 the radio image, 2 the card-number text
        // and 3 the included register_payment_means binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"register_payment_means"},
            new int[] {3},
            new int[] {com.calberio.android.eticketing.R.layout.register_payment_means});
        sViewsWithIds = null;
    }

    public OtherPaymentMeansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtherPaymentMeansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the included card-registration binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding) bindings[3]
            );
        this.creditCardNumber.setTag(null);
        this.otherPaymentMeansContainer.setTag(null);
        this.radioBtn.setTag(null);
        setContainedBinding(this.registerCardContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both the 0xa and the 0xc masks, so every view is refreshed
                // on the first bind.
                mDirtyFlags = 0x8L;
        }
        registerCardContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerCardContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Either Boolean variable can be set by id. Any other id returns false.
        if (BR.otherPaymentMeansSelected == variableId) {
            setOtherPaymentMeansSelected((java.lang.Boolean) variable);
        }
        else if (BR.displayOneClick == variableId) {
            setDisplayOneClick((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtherPaymentMeansSelected(@Nullable java.lang.Boolean OtherPaymentMeansSelected) {
        // Sets bit 0x2, which only reaches the radio and text path (mask 0xa).
        this.mOtherPaymentMeansSelected = OtherPaymentMeansSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otherPaymentMeansSelected);
        super.requestRebind();
    }
    @Override
    public void setDisplayOneClick(@Nullable java.lang.Boolean DisplayOneClick) {
        this.mDisplayOneClick = DisplayOneClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.displayOneClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerCardContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterCardContainer((com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterCardContainer(com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding RegisterCardContainer, int fieldId) {
        // A whole change in the included binding sets bit 0x1. That bit is in neither 0xa nor 0xc,
        // so it triggers no view update in this class.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean otherPaymentMeansSelected = mOtherPaymentMeansSelected;
        int registerCardContainerVisibility = 0;
        int radioBtnDrawableRes = 0;
        boolean otherPaymentMeansSelectedUnboxed = false;
        boolean displayOneClickUnboxed = false;
        android.graphics.drawable.Drawable radioBtnDrawable = null;
        java.lang.Boolean displayOneClick = mDisplayOneClick;

        // Mask 0xa means selection (0x2) or full invalidation (0x8). With a null selection,
        // safeUnbox gives false and the off drawable ic_radio_btn is chosen.
        if ((dirtyFlags & 0xaL) != 0) {


                // read Boolean.valueOf(otherPaymentMeansSelected)
                otherPaymentMeansSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(otherPaymentMeansSelected);
            if((dirtyFlags & 0xaL) != 0) {
                if(otherPaymentMeansSelectedUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Boolean.valueOf(otherPaymentMeansSelected) ? ic_radio_btn_on : ic_radio_btn
                radioBtnDrawableRes = ((otherPaymentMeansSelectedUnboxed) ? (com.calberio.android.eticketing.R.drawable.ic_radio_btn_on) : (com.calberio.android.eticketing.R.drawable.ic_radio_btn));
            // read AppCompatResources.getDrawable(radioBtn.getContext(), radioBtnDrawableRes)
            radioBtnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.radioBtn.getContext(), radioBtnDrawableRes);
        }
        // Mask 0xc means one-click (0x4) or full invalidation (0x8). Example: displayOneClick null
        // unboxes to false, giving View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {


                // read Boolean.valueOf(displayOneClick)
                displayOneClickUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(displayOneClick);
            if((dirtyFlags & 0xcL) != 0) {
                if(displayOneClickUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read Boolean.valueOf(displayOneClick) ? View.VISIBLE : View.GONE
            registerCardContainerVisibility = ((displayOneClickUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The text's selected state follows the same unboxed flag as the radio drawable.
            com.calberio.android.eticketing.binding.BindingAdapters.bindTextSelected(this.creditCardNumber, otherPaymentMeansSelectedUnboxed);
            // Drawable resolved through AppCompatResources with the radio view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioBtn, radioBtnDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is set on the included layout's root view.
            this.registerCardContainer.getRoot().setVisibility(registerCardContainerVisibility);
        }
        // Executes the included card-registration binding's pending work after this binding's
        // updates.
        executeBindingsOn(registerCardContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerCardContainer
        flag 1 (0x2L): otherPaymentMeansSelected
        flag 2 (0x4L): displayOneClick
        flag 3 (0x8L): null
    flag mapping end*/
}
