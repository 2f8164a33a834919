/*
 * Builds NfcInstallationViewModel objects from four dependencies: a cardlet installation use case,
 * an NFC repository, a ticket use case and a user repository. The factory keeps one Provider per
 * dependency. get() asks each provider for a value and passes them to newInstance, which calls the
 * view model constructor directly. newInstance can also take ready-made objects and bypass the
 * providers.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation;

import com.garlato.navitia.ui.bookticket.domain.interactor.NfcCardletInstallationUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.TicketUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcInstallationViewModel_Factory implements Factory<NfcInstallationViewModel> {
  private final Provider<NfcCardletInstallationUseCase> nfcCardletInstallationUseCaseProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  private final Provider<TicketUseCase> ticketUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public NfcInstallationViewModel_Factory(
      Provider<NfcCardletInstallationUseCase> nfcCardletInstallationUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider, Provider<TicketUseCase> ticketUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.nfcCardletInstallationUseCaseProvider = nfcCardletInstallationUseCaseProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.ticketUseCaseProvider = ticketUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NfcInstallationViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: use
    // case, NFC repository, ticket use case, user repository. If one of them throws, the later
    // ones are not called and no view model is built.
    return newInstance(nfcCardletInstallationUseCaseProvider.get(), nfcRepositoryProvider.get(), ticketUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static NfcInstallationViewModel_Factory create(
      Provider<NfcCardletInstallationUseCase> nfcCardletInstallationUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider, Provider<TicketUseCase> ticketUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NfcInstallationViewModel_Factory(nfcCardletInstallationUseCaseProvider, nfcRepositoryProvider, ticketUseCaseProvider, userRepositoryProvider);
  }

  public static NfcInstallationViewModel newInstance(
      NfcCardletInstallationUseCase nfcCardletInstallationUseCase, NfcRepository nfcRepository,
      TicketUseCase ticketUseCase, UserRepository userRepository) {
    return new NfcInstallationViewModel(nfcCardletInstallationUseCase, nfcRepository, ticketUseCase, userRepository);
  }
}
