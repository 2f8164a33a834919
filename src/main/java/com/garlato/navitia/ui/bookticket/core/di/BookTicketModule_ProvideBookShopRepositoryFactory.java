/*
 * Supplies a BookShopRepository by passing a PartnersBookShopRepository to
 * BookTicketModule.provideBookShopRepository. get takes the dependency from the stored provider on
 * each call, and the static helper refuses a null result. The helper can also be called directly
 * when the dependency is already at hand.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideBookShopRepositoryFactory implements Factory<BookShopRepository> {
  private final BookTicketModule module;

  /**
   * Queried only in get, never in the constructor.
   */
  private final Provider<PartnersBookShopRepository> partnersBookShopRepositoryProvider;

  public BookTicketModule_ProvideBookShopRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersBookShopRepository> partnersBookShopRepositoryProvider) {
    this.module = module;
    this.partnersBookShopRepositoryProvider = partnersBookShopRepositoryProvider;
  }

  @Override
  public BookShopRepository get() {
    // Nothing is cached here, so each call asks the provider and the module afresh.
    return provideBookShopRepository(module, partnersBookShopRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideBookShopRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersBookShopRepository> partnersBookShopRepositoryProvider) {
    return new BookTicketModule_ProvideBookShopRepositoryFactory(module, partnersBookShopRepositoryProvider);
  }

  public static BookShopRepository provideBookShopRepository(
      BookTicketModule instance, PartnersBookShopRepository partnersBookShopRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBookShopRepository(partnersBookShopRepository));
  }
}
