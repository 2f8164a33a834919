/*
 * Supplies a BookTicketLoaderRepository by passing a PartnersBookTicketLoaderRepository to
 * BookTicketModule.provideBookTicketLoaderRepository. The constructor only stores the module and
 * the provider; the dependency is fetched inside get. The static helper holds the module call and
 * a null check, so it works the same whether it is reached through get or called directly.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookTicketLoaderRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideBookTicketLoaderRepositoryFactory implements Factory<BookTicketLoaderRepository> {
  private final BookTicketModule module;

  /**
   * Queried once per get call; constructing the factory triggers no lookup.
   */
  private final Provider<PartnersBookTicketLoaderRepository> partnersBookTicketLoaderRepositoryProvider;

  public BookTicketModule_ProvideBookTicketLoaderRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersBookTicketLoaderRepository> partnersBookTicketLoaderRepositoryProvider) {
    this.module = module;
    this.partnersBookTicketLoaderRepositoryProvider = partnersBookTicketLoaderRepositoryProvider;
  }

  @Override
  public BookTicketLoaderRepository get() {
    // Nothing is cached, so two get calls mean two provider lookups and two module calls.
    return provideBookTicketLoaderRepository(module, partnersBookTicketLoaderRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideBookTicketLoaderRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersBookTicketLoaderRepository> partnersBookTicketLoaderRepositoryProvider) {
    // Static equivalent of the constructor, with the same arguments.
    return new BookTicketModule_ProvideBookTicketLoaderRepositoryFactory(module, partnersBookTicketLoaderRepositoryProvider);
  }

  public static BookTicketLoaderRepository provideBookTicketLoaderRepository(
      BookTicketModule instance,
      PartnersBookTicketLoaderRepository partnersBookTicketLoaderRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookTicketLoaderRepository(partnersBookTicketLoaderRepository));
  }
}
