/*
 * Produces BookShopCartItemAddUseCase objects from a BookShopRepository provider: get resolves the
 * repository and newInstance performs the construction.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopCartItemAddUseCase_Factory implements Factory<BookShopCartItemAddUseCase> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public BookShopCartItemAddUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  /**
   * Two calls return two separate use cases, each built around whatever repository the provider
   * returns at that moment.
   */
  @Override
  public BookShopCartItemAddUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  public static BookShopCartItemAddUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopCartItemAddUseCase_Factory(bookShopRepositoryProvider);
  }

  /**
   * Static, so callers can build the use case from a repository they already hold, without a
   * provider or a factory instance.
   */
  public static BookShopCartItemAddUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopCartItemAddUseCase(bookShopRepository);
  }
}
