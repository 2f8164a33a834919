/*
 * Supplies IsKnownUseCase instances to Dagger, taking a UserRepository from the stored provider on
 * each get and constructing a new use case with it.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsKnownUseCase_Factory implements Factory<IsKnownUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public IsKnownUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IsKnownUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is fetched yet.
   */
  public static IsKnownUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new IsKnownUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Usable without the factory when a UserRepository is already at hand.
   */
  public static IsKnownUseCase newInstance(UserRepository userRepository) {
    return new IsKnownUseCase(userRepository);
  }
}
