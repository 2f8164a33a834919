/*
 * Abstract data binding for the loading_state layout that holds the progress bar view and a
 * nullable isLoading value. A concrete subclass applies that value in setIsLoading. Both bind
 * overloads attach to an already inflated view, and the second casts whatever the shared lookup
 * returns for this layout.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected Boolean mIsLoading;

  public LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public static LoadingStateBinding bind(@NonNull View view) {
    // Delegates with the application's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingStateBinding)bind(component, view, R.layout.loading_state);
  }
}
