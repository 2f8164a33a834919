/*
 * Supplies a BookServiceRepository by passing a PartnersBookServiceRepository to
 * BookTicketModule.provideBookServiceRepository. Each get call pulls the dependency from the
 * stored provider and delegates to the static helper. The helper refuses a null result, so
 * consumers always receive an object.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookServiceRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideBookServiceRepositoryFactory implements Factory<BookServiceRepository> {
  private final BookTicketModule module;

  /**
   * Resolved lazily: get is the only place this provider is queried.
   */
  private final Provider<PartnersBookServiceRepository> partnersBookServiceRepositoryProvider;

  public BookTicketModule_ProvideBookServiceRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersBookServiceRepository> partnersBookServiceRepositoryProvider) {
    this.module = module;
    this.partnersBookServiceRepositoryProvider = partnersBookServiceRepositoryProvider;
  }

  @Override
  public BookServiceRepository get() {
    // Nothing is cached, so each call reaches both the provider and the module again.
    return provideBookServiceRepository(module, partnersBookServiceRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideBookServiceRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersBookServiceRepository> partnersBookServiceRepositoryProvider) {
    // Static equivalent of the constructor, with the same arguments.
    return new BookTicketModule_ProvideBookServiceRepositoryFactory(module, partnersBookServiceRepositoryProvider);
  }

  public static BookServiceRepository provideBookServiceRepository(
      BookTicketModule instance,
      PartnersBookServiceRepository partnersBookServiceRepository) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookServiceRepository(partnersBookServiceRepository));
  }
}
