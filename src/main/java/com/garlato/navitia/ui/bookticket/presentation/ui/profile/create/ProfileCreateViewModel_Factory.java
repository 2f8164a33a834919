/*
 * Builds ProfileCreateViewModel objects from five use cases, each coming from its own Provider.
 * get asks every provider for one object and passes all five to the static newInstance, the only
 * place the constructor is called. A change to the view model's constructor must therefore be
 * mirrored in newInstance, get, the fields, this class's constructor and create together. The
 * argument order is fixed at every step: create-profile, is-known, prepare-creation, user-info,
 * fetch-address.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.create;

import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.FetchAddressUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.IsKnownUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.PrepareProfileCreationUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.UserInfoForProfileCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCreateViewModel_Factory implements Factory<ProfileCreateViewModel> {
  /**
   * There is one provider field per constructor argument of the view model. Each field is read
   * only in get.
   */
  private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;

  private final Provider<IsKnownUseCase> isKnownUseCaseProvider;

  private final Provider<PrepareProfileCreationUseCase> prepareProfileCreationUseCaseProvider;

  private final Provider<UserInfoForProfileCreationUseCase> userInfoForProfileCreationUseCaseProvider;

  private final Provider<FetchAddressUseCase> fetchAddressUseCaseProvider;

  /**
   * Only stores the providers, so no use case is requested until get runs.
   */
  public ProfileCreateViewModel_Factory(Provider<CreateProfileUseCase> createProfileUseCaseProvider,
      Provider<IsKnownUseCase> isKnownUseCaseProvider,
      Provider<PrepareProfileCreationUseCase> prepareProfileCreationUseCaseProvider,
      Provider<UserInfoForProfileCreationUseCase> userInfoForProfileCreationUseCaseProvider,
      Provider<FetchAddressUseCase> fetchAddressUseCaseProvider) {
    this.createProfileUseCaseProvider = createProfileUseCaseProvider;
    this.isKnownUseCaseProvider = isKnownUseCaseProvider;
    this.prepareProfileCreationUseCaseProvider = prepareProfileCreationUseCaseProvider;
    this.userInfoForProfileCreationUseCaseProvider = userInfoForProfileCreationUseCaseProvider;
    this.fetchAddressUseCaseProvider = fetchAddressUseCaseProvider;
  }

  @Override
  public ProfileCreateViewModel get() {
    // The providers are called left to right in argument order, once each per get. If one throws,
    // the providers before it have already been asked, and no view model is made.
    return newInstance(createProfileUseCaseProvider.get(), isKnownUseCaseProvider.get(), prepareProfileCreationUseCaseProvider.get(), userInfoForProfileCreationUseCaseProvider.get(), fetchAddressUseCaseProvider.get());
  }

  public static ProfileCreateViewModel_Factory create(
      Provider<CreateProfileUseCase> createProfileUseCaseProvider,
      Provider<IsKnownUseCase> isKnownUseCaseProvider,
      Provider<PrepareProfileCreationUseCase> prepareProfileCreationUseCaseProvider,
      Provider<UserInfoForProfileCreationUseCase> userInfoForProfileCreationUseCaseProvider,
      Provider<FetchAddressUseCase> fetchAddressUseCaseProvider) {
    return new ProfileCreateViewModel_Factory(createProfileUseCaseProvider, isKnownUseCaseProvider, prepareProfileCreationUseCaseProvider, userInfoForProfileCreationUseCaseProvider, fetchAddressUseCaseProvider);
  }

  /**
   * Each parameter has a distinct type, so passing the five use cases in the wrong order does not
   * compile.
   */
  public static ProfileCreateViewModel newInstance(CreateProfileUseCase createProfileUseCase,
      IsKnownUseCase isKnownUseCase, PrepareProfileCreationUseCase prepareProfileCreationUseCase,
      UserInfoForProfileCreationUseCase userInfoForProfileCreationUseCase,
      FetchAddressUseCase fetchAddressUseCase) {
    return new ProfileCreateViewModel(createProfileUseCase, isKnownUseCase, prepareProfileCreationUseCase, userInfoForProfileCreationUseCase, fetchAddressUseCase);
  }
}
