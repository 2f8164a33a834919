/*
 * Supplies a TicketRepository by passing a PartnersTicketRepository to
 * BookTicketModule.provideTicketRepository. get fetches the dependency from the stored provider
 * each time, then runs the static helper. The helper refuses a null result, and it can also be
 * called directly with an existing PartnersTicketRepository.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersTicketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideTicketRepositoryFactory implements Factory<TicketRepository> {
  private final BookTicketModule module;

  /**
   * Queried lazily, only from get.
   */
  private final Provider<PartnersTicketRepository> partnersTicketRepositoryProvider;

  public BookTicketModule_ProvideTicketRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersTicketRepository> partnersTicketRepositoryProvider) {
    this.module = module;
    this.partnersTicketRepositoryProvider = partnersTicketRepositoryProvider;
  }

  @Override
  public TicketRepository get() {
    // Nothing is cached, so each call hits the provider and the module again.
    return provideTicketRepository(module, partnersTicketRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideTicketRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersTicketRepository> partnersTicketRepositoryProvider) {
    return new BookTicketModule_ProvideTicketRepositoryFactory(module, partnersTicketRepositoryProvider);
  }

  public static TicketRepository provideTicketRepository(
      BookTicketModule instance, PartnersTicketRepository partnersTicketRepository) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketRepository(partnersTicketRepository));
  }
}
