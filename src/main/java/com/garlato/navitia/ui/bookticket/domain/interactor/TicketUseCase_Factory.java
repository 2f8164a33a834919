/*
 * Supplies TicketUseCase instances to Dagger by pulling a TicketRepository from the stored
 * provider on each get() and passing it to the constructor via newInstance.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketUseCase_Factory implements Factory<TicketUseCase> {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  public TicketUseCase_Factory(Provider<TicketRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public TicketUseCase get() {
    // Nothing is cached here: each call asks the provider again and builds a new TicketUseCase.
    return newInstance(ticketRepositoryProvider.get());
  }

  public static TicketUseCase_Factory create(Provider<TicketRepository> ticketRepositoryProvider) {
    return new TicketUseCase_Factory(ticketRepositoryProvider);
  }

  public static TicketUseCase newInstance(TicketRepository ticketRepository) {
    return new TicketUseCase(ticketRepository);
  }
}
