/*
 * Provides BookShopOfferDetailUseCase instances through Dagger's Factory interface from a held
 * provider of BookShopRepository.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopOfferDetailUseCase_Factory implements Factory<BookShopOfferDetailUseCase> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public BookShopOfferDetailUseCase_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  /**
   * Works in two steps: fetch the repository from the provider, then construct the use case with
   * it through newInstance.
   */
  @Override
  public BookShopOfferDetailUseCase get() {
    return newInstance(bookShopRepositoryProvider.get());
  }

  public static BookShopOfferDetailUseCase_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new BookShopOfferDetailUseCase_Factory(bookShopRepositoryProvider);
  }

  /**
   * Callable without a factory; it makes a new use case around the repository passed in.
   */
  public static BookShopOfferDetailUseCase newInstance(
      BookShopRepository bookShopRepository) {
    return new BookShopOfferDetailUseCase(bookShopRepository);
  }
}
