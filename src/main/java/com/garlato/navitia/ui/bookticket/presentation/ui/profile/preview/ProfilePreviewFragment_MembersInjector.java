/*
 * Assigns a ProfilePreviewViewModel to a ProfilePreviewFragment. The injector holds the Provider,
 * and injectMembers draws one view model from it per call. It then delegates to the static
 * injectProfilePreviewViewModel, which sets the field directly and can be used on its own when a
 * view model is already at hand.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePreviewFragment_MembersInjector implements MembersInjector<ProfilePreviewFragment> {
  private final Provider<ProfilePreviewViewModel> profilePreviewViewModelProvider;

  public ProfilePreviewFragment_MembersInjector(
      Provider<ProfilePreviewViewModel> profilePreviewViewModelProvider) {
    this.profilePreviewViewModelProvider = profilePreviewViewModelProvider;
  }

  public static MembersInjector<ProfilePreviewFragment> create(
      Provider<ProfilePreviewViewModel> profilePreviewViewModelProvider) {
    return new ProfilePreviewFragment_MembersInjector(profilePreviewViewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePreviewFragment instance) {
    injectProfilePreviewViewModel(instance, profilePreviewViewModelProvider.get());
  }

  public static void injectProfilePreviewViewModel(ProfilePreviewFragment instance,
      ProfilePreviewViewModel profilePreviewViewModel) {
    // The fragment's field must be visible from this package for this assignment to compile.
    instance.profilePreviewViewModel = profilePreviewViewModel;
  }
}
