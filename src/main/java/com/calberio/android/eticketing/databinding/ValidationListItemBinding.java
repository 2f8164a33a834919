package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.histories.HistoryItem;

/**
 * Binding for R.layout.validation_list_item; exposes the four views and one bindable variable, the
 * validation shown by the row.
 */
public abstract class ValidationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final View rowSeparator;

  @NonNull
  public final MaterialTextView validationInfo;

  @Bindable
  protected HistoryItem.Validation mValidation;

  public ValidationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateInfo, MaterialTextView productName, View rowSeparator,
      MaterialTextView validationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateInfo = dateInfo;
    this.productName = productName;
    this.rowSeparator = rowSeparator;
    this.validationInfo = validationInfo;
  }

  /**
   * Stores the validation and schedules a rebind; null is accepted and all three text views are
   * then bound from a null validation.
   */
  public abstract void setValidation(@Nullable HistoryItem.Validation validation);

  @NonNull
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.validation_list_item; when attachToRoot is true, root must be non-null for
    // the view to be attached.
    return ViewDataBinding.<ValidationListItemBinding>inflateInternal(inflater, R.layout.validation_list_item, root, attachToRoot, component);
  }
}
