/*
 * Declares the data-binding class for user_preferences_view, exposing its title, its edit icon and
 * three UserPreferencesSwitchView rows as final fields that a concrete subclass fills in. All
 * inflate overloads route through ViewDataBinding.inflateInternal with the user_preferences_view
 * layout. The forms without a component argument pass the default component from DataBindingUtil.
 * bind likewise attaches to an existing view through the base class's bind lookup and casts the
 * result to this type.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesSwitchView;

public abstract class UserPreferencesViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPreferencesEdit;

  @NonNull
  public final TextView titlePreferences;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceEmail;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSmoking;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSms;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes 0.
   */
  public UserPreferencesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPreferencesEdit, TextView titlePreferences,
      UserPreferencesSwitchView userPreferenceEmail, UserPreferencesSwitchView userPreferenceSmoking,
      UserPreferencesSwitchView userPreferenceSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreferencesEdit = ivPreferencesEdit;
    this.titlePreferences = titlePreferences;
    this.userPreferenceEmail = userPreferenceEmail;
    this.userPreferenceSmoking = userPreferenceSmoking;
    this.userPreferenceSms = userPreferenceSms;
  }

  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, root, attachToRoot, component);
  }

  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and no attachment, so its root gets no layout
    // parameters from a container.
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, null, false, component);
  }

  public static UserPreferencesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreferencesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding for the given layout ID, and the result is narrowed to this
    // type by a cast.
    return (UserPreferencesViewBinding)bind(component, view, R.layout.user_preferences_view);
  }
}
