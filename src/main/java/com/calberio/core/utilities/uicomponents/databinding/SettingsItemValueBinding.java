package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Base binding for the settings_item_value layout, which has a title and a value text view; the
 * bound variable is a SettingsItem.Value held in mData.
 */
public abstract class SettingsItemValueBinding extends ViewDataBinding {
    public SettingsItemValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    @Bindable
    protected SettingsItem.Value mData;


    public abstract void setData(com.calberio.core.utilities.uicomponents.data.SettingsItem.Value Data);

    public final TextView title;
    public final TextView value;

    @NonNull
    public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is the non-deprecated
        // entry point.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate settings item value binding.
     *
     * @param inflater     The inflater
     * @param root         the root
     * @param attachToRoot attach to root
     * @param component    the component
     * @return the settings item value binding
     */
    @NonNull
    @Deprecated
    public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.settings_item_value. When attachToRoot is true, root must be non-null
        // for the view to be attached.
        return ViewDataBinding.<SettingsItemValueBinding>inflateInternal(inflater, R.layout.settings_item_value, root, attachToRoot, component);
    }
}
