/*
 * Supplies CreateProfileUseCase instances by resolving a held ProfileRepository provider in get
 * and passing the result to newInstance.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileUseCase_Factory implements Factory<CreateProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CreateProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Every call yields a new use case, built around whatever repository the provider gives at that
   * moment.
   */
  @Override
  public CreateProfileUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static CreateProfileUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CreateProfileUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Static, so a repository can be wrapped without a factory.
   */
  public static CreateProfileUseCase newInstance(ProfileRepository profileRepository) {
    return new CreateProfileUseCase(profileRepository);
  }
}
