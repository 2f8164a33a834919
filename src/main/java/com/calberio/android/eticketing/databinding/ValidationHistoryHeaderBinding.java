package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.histories.HistoryItem;

/**
 * Binding for a history header row that shows the date of one HistoryItem.Header in a
 * MaterialTextView.
 */
public abstract class ValidationHistoryHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView;

    @Bindable
    protected HistoryItem.Header mItem;
    public ValidationHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    /**
     * The item may be null. The implementation then formats a null date.
     */
    public abstract void setItem(@Nullable HistoryItem.Header item);

    @NonNull
    public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the validation_history_header layout. A root is needed only when attachToRoot
        // is true.
        return androidx.databinding.ViewDataBinding.<ValidationHistoryHeaderBinding>inflateInternal(inflater, R.layout.validation_history_header, root, attachToRoot, bindingComponent);
    }
}
