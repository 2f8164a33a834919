/*
 * Builds NfcPreInstallationViewModel objects from an eligibility use case and an NFC repository.
 * Each dependency comes from its own stored Provider: get() pulls both and forwards them to
 * newInstance, which calls the constructor. create() and the constructor both return a new factory
 * on every call.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation;

import com.garlato.navitia.ui.bookticket.domain.interactor.NfcEligibilityUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcPreInstallationViewModel_Factory implements Factory<NfcPreInstallationViewModel> {
  private final Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  public NfcPreInstallationViewModel_Factory(
      Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider) {
    this.nfcEligibilityUseCaseProvider = nfcEligibilityUseCaseProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
  }

  @Override
  public NfcPreInstallationViewModel get() {
    // The eligibility provider is queried before the repository provider. If the first throws, the
    // second is never asked.
    return newInstance(nfcEligibilityUseCaseProvider.get(), nfcRepositoryProvider.get());
  }

  public static NfcPreInstallationViewModel_Factory create(
      Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider) {
    return new NfcPreInstallationViewModel_Factory(nfcEligibilityUseCaseProvider, nfcRepositoryProvider);
  }

  public static NfcPreInstallationViewModel newInstance(
      NfcEligibilityUseCase nfcEligibilityUseCase, NfcRepository nfcRepository) {
    return new NfcPreInstallationViewModel(nfcEligibilityUseCase, nfcRepository);
  }
}
