/*
 * Builds NfcWelcomeViewModel objects from the same two kinds of dependency as the pre-installation
 * screen: an eligibility use case and an NFC repository. get() pulls one value from each stored
 * Provider and hands them to newInstance, which calls the constructor. Callers holding both
 * objects can use newInstance directly.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome;

import com.garlato.navitia.ui.bookticket.domain.interactor.NfcEligibilityUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcWelcomeViewModel_Factory implements Factory<NfcWelcomeViewModel> {
  private final Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  public NfcWelcomeViewModel_Factory(
      Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider) {
    this.nfcEligibilityUseCaseProvider = nfcEligibilityUseCaseProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
  }

  @Override
  public NfcWelcomeViewModel get() {
    // Arguments are evaluated left to right, so the use case provider is asked before the
    // repository provider.
    return newInstance(nfcEligibilityUseCaseProvider.get(), nfcRepositoryProvider.get());
  }

  public static NfcWelcomeViewModel_Factory create(
      Provider<NfcEligibilityUseCase> nfcEligibilityUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider) {
    return new NfcWelcomeViewModel_Factory(nfcEligibilityUseCaseProvider, nfcRepositoryProvider);
  }

  public static NfcWelcomeViewModel newInstance(NfcEligibilityUseCase nfcEligibilityUseCase,
      NfcRepository nfcRepository) {
    return new NfcWelcomeViewModel(nfcEligibilityUseCase, nfcRepository);
  }
}
