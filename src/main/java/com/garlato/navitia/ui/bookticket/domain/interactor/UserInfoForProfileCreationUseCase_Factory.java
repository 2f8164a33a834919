/*
 * Supplies UserInfoForProfileCreationUseCase instances to Dagger: the constructor only stores the
 * UserRepository provider, and each get() resolves it, then calls newInstance.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoForProfileCreationUseCase_Factory implements Factory<UserInfoForProfileCreationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoForProfileCreationUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    // The provider is kept unresolved here, so no repository is requested until get() runs.
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInfoForProfileCreationUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UserInfoForProfileCreationUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoForProfileCreationUseCase_Factory(userRepositoryProvider);
  }

  public static UserInfoForProfileCreationUseCase newInstance(UserRepository userRepository) {
    // Every call returns a new use case bound to the given repository.
    return new UserInfoForProfileCreationUseCase(userRepository);
  }
}
