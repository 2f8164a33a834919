/*
 * Builds NfcEligibilityUseCase objects for Dagger: on each get() the stored repository provider is
 * asked for a repository, which newInstance hands to the use case constructor.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcEligibilityUseCase_Factory implements Factory<NfcEligibilityUseCase> {
  private final Provider<NfcRepository> nfcRepositoryProvider;

  public NfcEligibilityUseCase_Factory(Provider<NfcRepository> nfcRepositoryProvider) {
    this.nfcRepositoryProvider = nfcRepositoryProvider;
  }

  @Override
  public NfcEligibilityUseCase get() {
    // Providers are read per call, so every get() makes a new use case.
    return newInstance(nfcRepositoryProvider.get());
  }

  public static NfcEligibilityUseCase_Factory create(Provider<NfcRepository> nfcRepositoryProvider) {
    return new NfcEligibilityUseCase_Factory(nfcRepositoryProvider);
  }

  public static NfcEligibilityUseCase newInstance(NfcRepository nfcRepository) {
    return new NfcEligibilityUseCase(nfcRepository);
  }
}
