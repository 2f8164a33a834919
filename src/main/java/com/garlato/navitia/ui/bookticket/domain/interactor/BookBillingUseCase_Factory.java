/*
 * Builds BookBillingUseCase objects from a provider of BookBasketRepository, so the repository is
 * resolved only when get runs, not when the factory is created.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookBillingUseCase_Factory implements Factory<BookBillingUseCase> {
  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  public BookBillingUseCase_Factory(Provider<BookBasketRepository> bookBasketRepositoryProvider) {
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
  }

  @Override
  public BookBillingUseCase get() {
    return newInstance(bookBasketRepositoryProvider.get());
  }

  public static BookBillingUseCase_Factory create(
      Provider<BookBasketRepository> bookBasketRepositoryProvider) {
    return new BookBillingUseCase_Factory(bookBasketRepositoryProvider);
  }

  /**
   * Skips the provider entirely: the caller passes the repository and receives a new
   * BookBillingUseCase wrapping it.
   */
  public static BookBillingUseCase newInstance(BookBasketRepository bookBasketRepository) {
    return new BookBillingUseCase(bookBasketRepository);
  }
}
