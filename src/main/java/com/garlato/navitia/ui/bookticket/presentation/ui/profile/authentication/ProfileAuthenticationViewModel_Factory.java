/*
 * Creates ProfileAuthenticationViewModel instances around a UserRepository. get fetches the
 * repository from the stored Provider and passes it to newInstance, the one place that calls the
 * view model constructor. create wraps the constructor for callers that want a static entry point.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication;

import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAuthenticationViewModel_Factory implements Factory<ProfileAuthenticationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileAuthenticationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileAuthenticationViewModel get() {
    // Each call asks the provider again, so whether view models share a repository depends on that
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static ProfileAuthenticationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileAuthenticationViewModel_Factory(userRepositoryProvider);
  }

  public static ProfileAuthenticationViewModel newInstance(UserRepository userRepository) {
    return new ProfileAuthenticationViewModel(userRepository);
  }
}
