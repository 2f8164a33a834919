/*
 * Supplies BookShopCartItemEditUseCase instances to Dagger by pairing a stored BookShopRepository
 * provider with a direct constructor call in newInstance.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopCartItemEditUseCase_Factory implements Factory<BookShopCartItemEditUseCase> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public BookShopCartItemEditUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  /**
   * Resolves the provider on each call, so an unscoped repository binding gives each use case its
   * own repository.
   */
  @Override
  public BookShopCartItemEditUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  /**
   * Static entry point that just wraps the given provider.
   */
  public static BookShopCartItemEditUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopCartItemEditUseCase_Factory(bookShopRepositoryProvider);
  }

  public static BookShopCartItemEditUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopCartItemEditUseCase(bookShopRepository);
  }
}
