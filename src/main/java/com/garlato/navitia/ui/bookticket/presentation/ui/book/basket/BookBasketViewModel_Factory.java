/*
 * Builds BookBasketViewModel objects for Dagger from five dependencies: the basket and shop
 * repositories, the billing use case, the NFC repository and the user repository. The constructor
 * and create() only store the five providers; nothing is resolved until get(), which asks each
 * provider once, in the constructor's parameter order, and hands the results to newInstance.
 * Callers that already hold the dependencies can skip the providers and call newInstance directly.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.basket;

import com.garlato.navitia.ui.bookticket.domain.interactor.BookBillingUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookBasketViewModel_Factory implements Factory<BookBasketViewModel> {
  /**
   * One provider per view model dependency; all are final and set once in the constructor.
   */
  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  private final Provider<BookBillingUseCase> bookBillingUseCaseProvider;

  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BookBasketViewModel_Factory(
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookBillingUseCase> bookBillingUseCaseProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
    this.bookBillingUseCaseProvider = bookBillingUseCaseProvider;
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookBasketViewModel get() {
    // Each get() resolves all five providers again and returns a new view model, so whether
    // dependencies are shared between view models depends on how those providers are scoped.
    return newInstance(
        bookBasketRepositoryProvider.get(),
        bookBillingUseCaseProvider.get(),
        bookShopRepositoryProvider.get(),
        nfcRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static BookBasketViewModel_Factory create(
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookBillingUseCase> bookBillingUseCaseProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BookBasketViewModel_Factory(
        bookBasketRepositoryProvider,
        bookBillingUseCaseProvider,
        bookShopRepositoryProvider,
        nfcRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Arguments map one to one onto the BookBasketViewModel constructor; adding a dependency means
   * changing this method, get(), create() and the constructor together.
   */
  public static BookBasketViewModel newInstance(
      BookBasketRepository bookBasketRepository,
      BookBillingUseCase bookBillingUseCase,
      BookShopRepository bookShopRepository,
      NfcRepository nfcRepository,
      UserRepository userRepository) {
    return new BookBasketViewModel(
        bookBasketRepository,
        bookBillingUseCase,
        bookShopRepository,
        nfcRepository,
        userRepository);
  }
}
