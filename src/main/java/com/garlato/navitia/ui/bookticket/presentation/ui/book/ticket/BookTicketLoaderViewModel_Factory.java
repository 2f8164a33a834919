/*
 * Creates BookTicketLoaderViewModel objects for Dagger from four providers: one loader use case
 * plus the basket, shop and user repositories. The constructor or create stores the providers.
 * Each get() resolves them in declaration order and forwards them to newInstance, which calls the
 * view model constructor in that same order.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket;

import com.garlato.navitia.ui.bookticket.domain.interactor.BookTicketLoaderUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookTicketLoaderViewModel_Factory implements Factory<BookTicketLoaderViewModel> {
  /**
   * The dependencies are held as providers rather than values, so each get() receives new or
   * shared instances as the providers' bindings decide.
   */
  private final Provider<BookTicketLoaderUseCase> bookTicketLoaderUseCaseProvider;

  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BookTicketLoaderViewModel_Factory(
      Provider<BookTicketLoaderUseCase> bookTicketLoaderUseCaseProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bookTicketLoaderUseCaseProvider = bookTicketLoaderUseCaseProvider;
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookTicketLoaderViewModel get() {
    // The argument order matches the parameters of newInstance; because all four types differ, a
    // mismatch is a compile error rather than a silent misplacement. If a provider throws, no view
    // model is returned.
    return newInstance(bookTicketLoaderUseCaseProvider.get(), bookBasketRepositoryProvider.get(), bookShopRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BookTicketLoaderViewModel_Factory create(
      Provider<BookTicketLoaderUseCase> bookTicketLoaderUseCaseProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // create does no caching, so every call returns a separate factory holding the same providers.
    return new BookTicketLoaderViewModel_Factory(bookTicketLoaderUseCaseProvider, bookBasketRepositoryProvider, bookShopRepositoryProvider, userRepositoryProvider);
  }

  public static BookTicketLoaderViewModel newInstance(
      BookTicketLoaderUseCase bookTicketLoaderUseCase,
      BookBasketRepository bookBasketRepository, BookShopRepository bookShopRepository,
      UserRepository userRepository) {
    // Adding a dependency to the view model means adding a field, a constructor and create
    // parameter, a get() argument and a parameter here, all kept in the same order.
    return new BookTicketLoaderViewModel(bookTicketLoaderUseCase, bookBasketRepository, bookShopRepository, userRepository);
  }
}
