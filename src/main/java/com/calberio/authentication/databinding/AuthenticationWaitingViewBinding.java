/*
 * Holds the progress view and text view of the waiting overlay, along with its Integer text
 * variable. setText is abstract, so the subclass decides how a new value reaches the view.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthenticationWaitingViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final ProgressBar progress;
    @Bindable
    protected Integer mText;

    public AuthenticationWaitingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView appCompatTextView, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.progress = progress;
    }

    /**
     * The value is the Integer given to the text view; null is allowed.
     */
    public abstract void setText(@Nullable Integer text);
}
