/*
 * Fills the view model field of a ProfileAddFragment. injectMembers takes one view model from the
 * stored Provider per call and writes it through the static setter.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAddFragment_MembersInjector implements MembersInjector<ProfileAddFragment> {
  private final Provider<ProfileAddViewModel> profileAddViewModelProvider;

  public ProfileAddFragment_MembersInjector(
      Provider<ProfileAddViewModel> profileAddViewModelProvider) {
    this.profileAddViewModelProvider = profileAddViewModelProvider;
  }

  public static MembersInjector<ProfileAddFragment> create(
      Provider<ProfileAddViewModel> profileAddViewModelProvider) {
    return new ProfileAddFragment_MembersInjector(profileAddViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileAddFragment instance) {
    injectProfileAddViewModel(instance, profileAddViewModelProvider.get());
  }

  public static void injectProfileAddViewModel(ProfileAddFragment instance,
      ProfileAddViewModel profileAddViewModel) {
    // This is a plain field write, so the fragment's field cannot be private; any earlier value is
    // replaced.
    instance.profileAddViewModel = profileAddViewModel;
  }
}
