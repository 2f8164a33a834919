/*
 * Supplies BookSummaryViewModel instances through Dagger's Factory contract, using providers for
 * the basket, shop and user repositories. get() resolves all three and hands them to newInstance,
 * which is the only place that calls the view model constructor.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.summary;

import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookSummaryViewModel_Factory implements Factory<BookSummaryViewModel> {
  /**
   * Providers are kept instead of resolved repositories, so each get() call fetches the
   * repositories again according to their bindings.
   */
  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BookSummaryViewModel_Factory(
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookSummaryViewModel get() {
    // If a provider throws, the providers after it are not asked and no view model is built.
    return newInstance(bookBasketRepositoryProvider.get(), bookShopRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BookSummaryViewModel_Factory create(
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // create caches nothing, so each call returns a new factory around the same three providers.
    return new BookSummaryViewModel_Factory(bookBasketRepositoryProvider, bookShopRepositoryProvider, userRepositoryProvider);
  }

  public static BookSummaryViewModel newInstance(BookBasketRepository bookBasketRepository,
      BookShopRepository bookShopRepository, UserRepository userRepository) {
    return new BookSummaryViewModel(bookBasketRepository, bookShopRepository, userRepository);
  }
}
