/*
 * Creates BookShopCartItemRemoveUseCase objects on demand: the constructor or create stores a
 * BookShopRepository provider, and each get resolves it and hands construction to newInstance.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopCartItemRemoveUseCase_Factory implements Factory<BookShopCartItemRemoveUseCase> {
  /**
   * A provider is held rather than a repository, so resolution waits until get.
   */
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public BookShopCartItemRemoveUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  @Override
  public BookShopCartItemRemoveUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  public static BookShopCartItemRemoveUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopCartItemRemoveUseCase_Factory(bookShopRepositoryProvider);
  }

  /**
   * Serves both provider-based creation through get and direct creation from a repository the
   * caller already holds.
   */
  public static BookShopCartItemRemoveUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopCartItemRemoveUseCase(bookShopRepository);
  }
}
