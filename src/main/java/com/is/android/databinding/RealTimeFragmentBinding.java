/*
 * Declares the typed view handles and the view model slot for the real_time_fragment layout, and
 * leaves setViewModel to a subclass that does the actual binding. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal. The bind overloads attach to a view
 * that has already been inflated. Each overload that takes no component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its twin that takes one. The constructor
 * does no lookup: it stores the views it is given and passes the component, the root and the
 * observed field count on to ViewDataBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.realtime.RealTimeViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class RealTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CircularProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final Barrier noLiveVehiclesBarrier;

  @NonNull
  public final MaterialButton noLiveVehiclesButton;

  @NonNull
  public final TextView noLiveVehiclesErrorMessage;

  @NonNull
  public final ConstraintLayout noLiveVehiclesLayout;

  @NonNull
  public final ProgressBar noLiveVehiclesProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialButton refreshButton;

  @Bindable
  protected RealTimeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will track. Each view
   * argument is stored exactly as given, with no null check.
   */
  public RealTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, TextView errorTextView, StopPointDirectionLayout layoutStopPointDirection,
      FrameLayout loadingContainer, CircularProgressBar loadingProgressBar, TextView loadingText,
      FrameLayout map, Barrier noLiveVehiclesBarrier, MaterialButton noLiveVehiclesButton,
      TextView noLiveVehiclesErrorMessage, ConstraintLayout noLiveVehiclesLayout,
      ProgressBar noLiveVehiclesProgressBar, ProgressBar progressBar,
      ConstraintLayout progressLayout, MaterialButton refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.loadingContainer = loadingContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.map = map;
    this.noLiveVehiclesBarrier = noLiveVehiclesBarrier;
    this.noLiveVehiclesButton = noLiveVehiclesButton;
    this.noLiveVehiclesErrorMessage = noLiveVehiclesErrorMessage;
    this.noLiveVehiclesLayout = noLiveVehiclesLayout;
    this.noLiveVehiclesProgressBar = noLiveVehiclesProgressBar;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.refreshButton = refreshButton;
  }

  /**
   * In the subclass shown, passing null makes every observed value read as false or null on the
   * next bind, instead of throwing.
   */
  public abstract void setViewModel(@Nullable RealTimeViewModel viewModel);

  @Nullable
  public RealTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the layout's root element are not applied until the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. The real_time_fragment layout id is what ties this binding
    // class to its XML.
    return ViewDataBinding.inflateInternal(inflater, R.layout.real_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.real_time_fragment, null, false, component);
  }

  public static RealTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from real_time_fragment, because the binding
    // is looked up by that layout id.
    return (RealTimeFragmentBinding)bind(component, view, R.layout.real_time_fragment);
  }
}
