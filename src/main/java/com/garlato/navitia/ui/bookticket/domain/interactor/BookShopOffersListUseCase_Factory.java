/*
 * Builds BookShopOffersListUseCase objects, deferring the BookShopRepository lookup to get through
 * the stored provider.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopOffersListUseCase_Factory implements Factory<BookShopOffersListUseCase> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public BookShopOffersListUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  /**
   * Returns a freshly built use case every time; this class memoizes nothing, so any sharing must
   * come from the provider's scope.
   */
  @Override
  public BookShopOffersListUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  /**
   * Same effect as calling the constructor; the provider is stored and not yet called.
   */
  public static BookShopOffersListUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopOffersListUseCase_Factory(bookShopRepositoryProvider);
  }

  public static BookShopOffersListUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopOffersListUseCase(bookShopRepository);
  }
}
