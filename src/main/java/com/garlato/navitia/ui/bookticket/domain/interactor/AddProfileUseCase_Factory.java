/*
 * Supplies AddProfileUseCase instances for Dagger: get pulls a ProfileRepository from the stored
 * provider and passes it to newInstance, which constructs a new use case.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProfileUseCase_Factory implements Factory<AddProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AddProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Asks the provider on every call and builds a fresh use case each time; whether the repository
   * is shared depends on how the provider is scoped.
   */
  @Override
  public AddProfileUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static AddProfileUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddProfileUseCase_Factory(profileRepositoryProvider);
  }

  public static AddProfileUseCase newInstance(ProfileRepository profileRepository) {
    return new AddProfileUseCase(profileRepository);
  }
}
