/*
 * Creates BookPaymentUseCase objects through the Dagger Factory interface, holding a provider of
 * BookPaymentRepository and calling it once per get.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPaymentUseCase_Factory implements Factory<BookPaymentUseCase> {
  private final Provider<BookPaymentRepository> bookPaymentRepositoryProvider;

  public BookPaymentUseCase_Factory(
      Provider<BookPaymentRepository> bookPaymentRepositoryProvider) {
    this.bookPaymentRepositoryProvider = bookPaymentRepositoryProvider;
  }

  @Override
  public BookPaymentUseCase get() {
    return newInstance(bookPaymentRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; both only store the provider and never call it, so
   * building the factory resolves no repository.
   */
  public static BookPaymentUseCase_Factory create(
      Provider<BookPaymentRepository> bookPaymentRepositoryProvider) {
    return new BookPaymentUseCase_Factory(bookPaymentRepositoryProvider);
  }

  public static BookPaymentUseCase newInstance(
      BookPaymentRepository bookPaymentRepository) {
    return new BookPaymentUseCase(bookPaymentRepository);
  }
}
