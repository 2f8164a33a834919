/*
 * Fills the profileAuthenticationViewModel field of a ProfileAuthenticationFragment. The injector
 * keeps a single Provider, and injectMembers takes a view model from it. It then routes that view
 * model through the static injectProfileAuthenticationViewModel, which just assigns the field.
 * That static method can also be called on its own with a view model built elsewhere.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAuthenticationFragment_MembersInjector implements MembersInjector<ProfileAuthenticationFragment> {
  private final Provider<ProfileAuthenticationViewModel> profileAuthenticationViewModelProvider;

  public ProfileAuthenticationFragment_MembersInjector(
      Provider<ProfileAuthenticationViewModel> profileAuthenticationViewModelProvider) {
    this.profileAuthenticationViewModelProvider = profileAuthenticationViewModelProvider;
  }

  public static MembersInjector<ProfileAuthenticationFragment> create(
      Provider<ProfileAuthenticationViewModel> profileAuthenticationViewModelProvider) {
    return new ProfileAuthenticationFragment_MembersInjector(profileAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileAuthenticationFragment instance) {
    injectProfileAuthenticationViewModel(instance, profileAuthenticationViewModelProvider.get());
  }

  public static void injectProfileAuthenticationViewModel(ProfileAuthenticationFragment instance,
      ProfileAuthenticationViewModel profileAuthenticationViewModel) {
    // Another class writes this field directly, so it must be visible within this package. A null
    // instance throws NullPointerException here.
    instance.profileAuthenticationViewModel = profileAuthenticationViewModel;
  }
}
