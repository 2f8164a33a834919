/*
 * Builds HouseholdAllowanceViewModel objects from a CreateProfileUseCase supplied by a Provider.
 * get pulls the use case from the provider and passes it to the static newInstance, which only
 * calls the constructor. Callers that already hold a use case can call newInstance and skip the
 * provider.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance;

import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdAllowanceViewModel_Factory implements Factory<HouseholdAllowanceViewModel> {
  private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;

  public HouseholdAllowanceViewModel_Factory(
      Provider<CreateProfileUseCase> createProfileUseCaseProvider) {
    this.createProfileUseCaseProvider = createProfileUseCaseProvider;
  }

  @Override
  public HouseholdAllowanceViewModel get() {
    // The use case is fetched again on every get call, so two view models share one only if the
    // provider returns the same object.
    return newInstance(createProfileUseCaseProvider.get());
  }

  public static HouseholdAllowanceViewModel_Factory create(
      Provider<CreateProfileUseCase> createProfileUseCaseProvider) {
    return new HouseholdAllowanceViewModel_Factory(createProfileUseCaseProvider);
  }

  public static HouseholdAllowanceViewModel newInstance(CreateProfileUseCase createProfileUseCase) {
    return new HouseholdAllowanceViewModel(createProfileUseCase);
  }
}
