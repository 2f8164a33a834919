/*
 * Builds NfcCardletInstallationUseCase objects from a provider of NfcRepository, resolving the
 * repository only when get is called.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardletInstallationUseCase_Factory implements Factory<NfcCardletInstallationUseCase> {
  private final Provider<NfcRepository> nfcRepositoryProvider;

  public NfcCardletInstallationUseCase_Factory(Provider<NfcRepository> nfcRepositoryProvider) {
    this.nfcRepositoryProvider = nfcRepositoryProvider;
  }

  /**
   * The provider lookup and the construction happen on every call, so repeated calls to get return
   * distinct use cases.
   */
  @Override
  public NfcCardletInstallationUseCase get() {
    return newInstance(nfcRepositoryProvider.get());
  }

  public static NfcCardletInstallationUseCase_Factory create(
      Provider<NfcRepository> nfcRepositoryProvider) {
    return new NfcCardletInstallationUseCase_Factory(nfcRepositoryProvider);
  }

  /**
   * Static constructor path shared by get and by direct callers that hold an NfcRepository.
   */
  public static NfcCardletInstallationUseCase newInstance(NfcRepository nfcRepository) {
    return new NfcCardletInstallationUseCase(nfcRepository);
  }
}
