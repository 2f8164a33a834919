/*
 * Injects a ProfileCreateViewModel into a ProfileCreateFragment's field. injectMembers obtains the
 * view model from its Provider and hands it to the static injectProfileCreateViewModel, which
 * performs the bare assignment. Calling injectMembers again replaces the field with whatever the
 * provider returns next.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCreateFragment_MembersInjector implements MembersInjector<ProfileCreateFragment> {
  private final Provider<ProfileCreateViewModel> profileCreateViewModelProvider;

  public ProfileCreateFragment_MembersInjector(
      Provider<ProfileCreateViewModel> profileCreateViewModelProvider) {
    this.profileCreateViewModelProvider = profileCreateViewModelProvider;
  }

  public static MembersInjector<ProfileCreateFragment> create(
      Provider<ProfileCreateViewModel> profileCreateViewModelProvider) {
    return new ProfileCreateFragment_MembersInjector(profileCreateViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileCreateFragment instance) {
    // provider.get() runs before the assignment, so if it throws, the fragment's field keeps its
    // previous value.
    injectProfileCreateViewModel(instance, profileCreateViewModelProvider.get());
  }

  public static void injectProfileCreateViewModel(ProfileCreateFragment instance,
      ProfileCreateViewModel profileCreateViewModel) {
    instance.profileCreateViewModel = profileCreateViewModel;
  }
}
