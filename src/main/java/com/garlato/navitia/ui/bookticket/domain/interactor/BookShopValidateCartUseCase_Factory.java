/*
 * Supplies BookShopValidateCartUseCase instances: the factory keeps a BookShopRepository provider,
 * and each get resolves it and constructs the use case.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopValidateCartUseCase_Factory implements Factory<BookShopValidateCartUseCase> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  /**
   * Does not call the provider, so building the factory only stores the reference.
   */
  public BookShopValidateCartUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  @Override
  public BookShopValidateCartUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  public static BookShopValidateCartUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopValidateCartUseCase_Factory(bookShopRepositoryProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold a repository.
   */
  public static BookShopValidateCartUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopValidateCartUseCase(bookShopRepository);
  }
}
