/*
 * Builds PrepareProfileCreationUseCase objects for Dagger from a stored ProfileRepository
 * provider; create() makes the factory, and get() resolves the repository and passes it through
 * newInstance to the constructor.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareProfileCreationUseCase_Factory implements Factory<PrepareProfileCreationUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public PrepareProfileCreationUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PrepareProfileCreationUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static PrepareProfileCreationUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new PrepareProfileCreationUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can build the use case without a provider;
   * get() routes through here as well.
   */
  public static PrepareProfileCreationUseCase newInstance(ProfileRepository profileRepository) {
    return new PrepareProfileCreationUseCase(profileRepository);
  }
}
