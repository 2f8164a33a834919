/*
 * Binds the user photo and name layout to a UserProfileViewModel, tracking pending work as bits in
 * mDirtyFlags: 0x1 when the loading LiveData changed, 0x2 when the profile LiveData changed, 0x4
 * when the view model was replaced and 0x8 when everything is invalid. setViewModel, invalidateAll
 * and the LiveData callbacks set bits, and the first two also request a rebind. executeBindings
 * takes and clears the flags under the lock, re-reads only the affected LiveData and re-registers
 * their observers at slots 0 and 1. It then sets the root's visibility and the name and photo.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calberio.authentication.BR;
import com.calberio.authentication.ui.common.AuthenticationBindingAdaptor;
import com.calberio.authentication.ui.profile.display.UserProfileViewModel;
import com.calberio.model.authentication.data.user.UserInfo;

public class UserPhotoNameViewBindingImpl extends UserPhotoNameViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 8.
   */
  private long mDirtyFlags = -1L;

  public UserPhotoNameViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of mapped views: the root at index 0, the photo at 1 and the name at 2,
    // matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserPhotoNameViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observed LiveData slots: slot 0 for loading and slot 1 for profile, as
    // used in onFieldChange and executeBindings.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userNom.setTag(null);
    this.userPhoto.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside both the 0xd and 0xe masks, so the next pass refreshes both the
      // visibility and the profile views.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one set by a LiveData callback that has not been
      // bound yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((UserProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside both masks, so a new view model causes both loading and profile to be
      // re-read.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelProfile((LiveData<UserInfo.Default>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    // Only a whole-value change (BR._all) marks loading dirty; any other field id returns false
    // and sets nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProfile(LiveData<UserInfo.Default> ViewModelProfile,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that arrives during binding sets
    // fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelProfileFullName = null;
    UserProfileViewModel viewModel = mViewModel;
    int viewModelLoadingViewGONEViewVISIBLE = 0;
    String viewModelProfileImageUrl = null;

    // 0xd is 0x1|0x4|0x8 for loading and 0xe is 0x2|0x4|0x8 for profile. For example, flags of 0x2
    // pass only the 0xe test, so loading is not re-read.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> viewModelLoading = null;
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Re-registering slot 0 to the current LiveData, or to null, moves the observer when the
        // view model has been replaced.
        updateLiveDataRegistration(0, viewModelLoading);

        Boolean viewModelLoadingGetValue = null;
        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }

        // A null view model, a null LiveData or a null value all unbox to false, which leaves the
        // root VISIBLE.
        boolean viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelLoadingSafeUnbox) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }

        // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingSafeUnbox ? View.GONE : View.VISIBLE;
      }

      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<UserInfo.Default> viewModelProfile = null;
        if (viewModel != null) {
          // read viewModel.profile
          viewModelProfile = viewModel.getProfile();
        }
        updateLiveDataRegistration(1, viewModelProfile);

        UserInfo.Default viewModelProfileValue = null;
        if (viewModelProfile != null) {
          // read viewModel.profile.getValue()
          viewModelProfileValue = viewModelProfile.getValue();
        }

        // Without a profile value, the name and image URL stay null and are still passed to the
        // views below.
        if (viewModelProfileValue != null) {
          // read viewModel.profile.getValue().getImageUrl()
          viewModelProfileImageUrl = viewModelProfileValue.getImageUrl();
          // read viewModel.profile.getValue().fullName
          viewModelProfileFullName = viewModelProfileValue.getFullName();
        }
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      // A true loading value hides the whole root with GONE; false shows it again.
      this.mboundView0.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.userNom, viewModelProfileFullName);
      // Receives a null URL when there is no profile value.
      AuthenticationBindingAdaptor.setUserImage(this.userPhoto, viewModelProfileImageUrl);
    }
  }
}
