/*
 * Produces BookTicketLoaderUseCase objects for Dagger from a provider of
 * BookTicketLoaderRepository, which is resolved each time get runs.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookTicketLoaderUseCase_Factory implements Factory<BookTicketLoaderUseCase> {
  private final Provider<BookTicketLoaderRepository> bookTicketLoaderRepositoryProvider;

  public BookTicketLoaderUseCase_Factory(
      Provider<BookTicketLoaderRepository> bookTicketLoaderRepositoryProvider) {
    this.bookTicketLoaderRepositoryProvider = bookTicketLoaderRepositoryProvider;
  }

  /**
   * Each call makes one provider request and one new use case; the factory keeps no state beyond
   * the provider.
   */
  @Override
  public BookTicketLoaderUseCase get() {
    return newInstance(bookTicketLoaderRepositoryProvider.get());
  }

  public static BookTicketLoaderUseCase_Factory create(
      Provider<BookTicketLoaderRepository> bookTicketLoaderRepositoryProvider) {
    return new BookTicketLoaderUseCase_Factory(bookTicketLoaderRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider; get also goes through it.
   */
  public static BookTicketLoaderUseCase newInstance(
      BookTicketLoaderRepository bookTicketLoaderRepository) {
    return new BookTicketLoaderUseCase(bookTicketLoaderRepository);
  }
}
