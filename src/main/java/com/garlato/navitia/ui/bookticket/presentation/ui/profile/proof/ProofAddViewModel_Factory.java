/*
 * Creates ProofAddViewModel objects, each taking a CreateProfileUseCase, the same dependency type
 * the household allowance factory uses. get pulls the use case from the provider and forwards it
 * to newInstance, which is only a constructor call.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof;

import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofAddViewModel_Factory implements Factory<ProofAddViewModel> {
  private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;

  public ProofAddViewModel_Factory(Provider<CreateProfileUseCase> createProfileUseCaseProvider) {
    this.createProfileUseCaseProvider = createProfileUseCaseProvider;
  }

  @Override
  public ProofAddViewModel get() {
    // A new provider lookup happens on every get, and this factory caches nothing itself.
    return newInstance(createProfileUseCaseProvider.get());
  }

  public static ProofAddViewModel_Factory create(
      Provider<CreateProfileUseCase> createProfileUseCaseProvider) {
    return new ProofAddViewModel_Factory(createProfileUseCaseProvider);
  }

  public static ProofAddViewModel newInstance(CreateProfileUseCase createProfileUseCase) {
    return new ProofAddViewModel(createProfileUseCase);
  }
}
