/*
 * Holds typed references to the five views of a user-document layout and a bindable
 * UserDocumentStatus slot. The static inflate methods inflate that layout and return it as this
 * binding type, and subclasses supply setData to fill the slot.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.authentication.data.profile.UserDocumentStatus;

public abstract class AuthenticationUserDocumentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView documentDescription;
    @NonNull
    public final TextView documentStatusDescription;
    @NonNull
    public final TextView documentStatusTitle;
    @NonNull
    public final TextView documentTitle;
    @NonNull
    public final Button uploadButton;
    /**
     * Null until setData is given a status.
     */
    @Bindable
    protected UserDocumentStatus mData;

    public AuthenticationUserDocumentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView documentDescription
        , TextView documentStatusDescription
        , TextView documentStatusTitle
        , TextView documentTitle
        , Button uploadButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentDescription = documentDescription;
        this.documentStatusDescription = documentStatusDescription;
        this.documentStatusTitle = documentStatusTitle;
        this.documentTitle = documentTitle;
        this.uploadButton = uploadButton;
    }

    @NonNull
    public static AuthenticationUserDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthenticationUserDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the user-document layout under root, attaching it when attachToRoot is true,
        // and casts the result to this binding type.
        return (AuthenticationUserDocumentFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.calberio.authentication.R.layout.authentication_user_document_fragment, root, attachToRoot, component);
    }

    /**
     * Takes the status to display; null is permitted by the annotation.
     */
    public abstract void setData(@Nullable UserDocumentStatus data);

}
