/*
 * Supplies a BookBasketRepository by passing a PartnersBookBasketRepository to
 * BookTicketModule.provideBookBasketRepository. get fetches the dependency from the stored
 * provider, then delegates to the static helper. The static helper can also be called directly
 * when the caller already holds the dependency, and it rejects a null result.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideBookBasketRepositoryFactory implements Factory<BookBasketRepository> {
  private final BookTicketModule module;

  /**
   * Queried once per get call, not when this factory is built, so the dependency is resolved
   * lazily.
   */
  private final Provider<PartnersBookBasketRepository> partnersBookBasketRepositoryProvider;

  public BookTicketModule_ProvideBookBasketRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersBookBasketRepository> partnersBookBasketRepositoryProvider) {
    this.module = module;
    this.partnersBookBasketRepositoryProvider = partnersBookBasketRepositoryProvider;
  }

  @Override
  public BookBasketRepository get() {
    // The module is called again on every call, with no caching in this class.
    return provideBookBasketRepository(module, partnersBookBasketRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideBookBasketRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersBookBasketRepository> partnersBookBasketRepositoryProvider) {
    return new BookTicketModule_ProvideBookBasketRepositoryFactory(module, partnersBookBasketRepositoryProvider);
  }

  public static BookBasketRepository provideBookBasketRepository(
      BookTicketModule instance, PartnersBookBasketRepository partnersBookBasketRepository) {
    // A null return from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBookBasketRepository(partnersBookBasketRepository));
  }
}
