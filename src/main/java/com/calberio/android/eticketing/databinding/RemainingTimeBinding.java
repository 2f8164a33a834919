/*
 * Declares the public views of a remaining-time panel and the nullable Long it shows, and leaves
 * the setter to a subclass that stores the value and requests a rebind.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RemainingTimeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView remainingTimeInfo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView timerTitle;
    /**
     * Holds the last value given to setContractRemainingTime. Null is allowed, and
     * RemainingTimeBindingImpl shows it as zero.
     */
    protected java.lang.Long mContractRemainingTime;
    public RemainingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView remainingTimeInfo, com.google.android.material.textview.MaterialTextView timerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remainingTimeInfo = remainingTimeInfo;
        this.timerTitle = timerTitle;
    }

    public abstract void setContractRemainingTime(@Nullable java.lang.Long contractRemainingTime);

}
