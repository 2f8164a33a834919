/*
 * Builds ProfileAddViewModel objects from a profile-adding use case and a user repository. The
 * factory stores one Provider for each; get() asks both for values and passes them to newInstance,
 * which calls the constructor. newInstance can be used on its own with objects the caller already
 * has.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.add;

import com.garlato.navitia.ui.bookticket.domain.interactor.AddProfileUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAddViewModel_Factory implements Factory<ProfileAddViewModel> {
  private final Provider<AddProfileUseCase> addProfileUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileAddViewModel_Factory(Provider<AddProfileUseCase> addProfileUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.addProfileUseCaseProvider = addProfileUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileAddViewModel get() {
    // The use case is fetched before the repository; if that first get() throws, the repository
    // provider is never called.
    return newInstance(addProfileUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static ProfileAddViewModel_Factory create(
      Provider<AddProfileUseCase> addProfileUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileAddViewModel_Factory(addProfileUseCaseProvider, userRepositoryProvider);
  }

  public static ProfileAddViewModel newInstance(AddProfileUseCase addProfileUseCase,
      UserRepository userRepository) {
    return new ProfileAddViewModel(addProfileUseCase, userRepository);
  }
}
