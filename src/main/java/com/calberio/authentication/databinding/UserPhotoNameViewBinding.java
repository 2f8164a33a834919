/*
 * Abstract data binding for the user_photo_name_view layout, exposing the name TextView, the photo
 * image view and a bindable UserProfileViewModel. Subclasses implement setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel. Both inflate methods build the
 * layout with no parent and without attaching it; the one-argument form passes the default binding
 * component.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.display.UserProfileViewModel;

public abstract class UserPhotoNameViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView userNom;

  @NonNull
  public final AppCompatImageView userPhoto;

  /**
   * Null until a subclass stores a view model through setViewModel.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  public UserPhotoNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userNom, AppCompatImageView userPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userNom = userNom;
    this.userPhoto = userPhoto;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<UserPhotoNameViewBinding>inflateInternal(inflater, R.layout.user_photo_name_view, null, false, component);
  }
}
