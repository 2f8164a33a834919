package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;

/**
 * Base binding for the other-payment-means row. It exposes the card number, container, radio image
 * and included register layout, with two nullable Boolean variables.
 */
public abstract class OtherPaymentMeansBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView creditCardNumber;
    @NonNull
    public final ConstraintLayout otherPaymentMeansContainer;
    @NonNull
    public final ImageView radioBtn;
    /**
     * This is the included register_payment_means binding; its visibility is driven by
     * displayOneClick.
     */
    @NonNull
    public final RegisterPaymentMeansBinding registerCardContainer;
    /**
     * Kept boxed, so it may be null; the implementation treats null as false when binding.
     */
    protected Boolean mOtherPaymentMeansSelected;
    /**
     * Nullable as well; null hides the register container.
     */
    protected Boolean mDisplayOneClick;

    public OtherPaymentMeansBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView creditCardNumber, ConstraintLayout otherPaymentMeansContainer,
        ImageView radioBtn, RegisterPaymentMeansBinding registerCardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCardNumber = creditCardNumber;
        this.otherPaymentMeansContainer = otherPaymentMeansContainer;
        this.radioBtn = radioBtn;
        this.registerCardContainer = registerCardContainer;
    }

    public abstract void setOtherPaymentMeansSelected(@Nullable Boolean otherPaymentMeansSelected);

    public abstract void setDisplayOneClick(@Nullable Boolean displayOneClick);

    @NonNull
    public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates other_payment_means. With attachToRoot set, the view is added to root.
        return ViewDataBinding.<OtherPaymentMeansBinding>inflateInternal(inflater, R.layout.other_payment_means, root, attachToRoot, component);
    }

}
