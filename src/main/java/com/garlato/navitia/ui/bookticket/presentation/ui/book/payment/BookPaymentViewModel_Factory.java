/*
 * Builds BookPaymentViewModel objects for Dagger from the payment use case, the basket and shop
 * repositories, and two user-session use cases for creating an anonymous user and logging out.
 * Construction and create() only keep the five providers; get() resolves each of them once, in
 * constructor order, and passes the results to newInstance, which calls the view model
 * constructor. The static newInstance also lets code with ready-made dependencies build the view
 * model without providers.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.payment;

import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserCreateAnonymousUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserLogoutUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPaymentViewModel_Factory implements Factory<BookPaymentViewModel> {
  /**
   * Providers are held rather than resolved values, so the dependencies are requested only when a
   * view model is actually built.
   */
  private final Provider<BookPaymentUseCase> bookPaymentUseCaseProvider;

  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  private final Provider<BookPaymentUserCreateAnonymousUseCase> bookPaymentUserCreateAnonymousUseCaseProvider;

  private final Provider<BookPaymentUserLogoutUseCase> bookPaymentUserLogoutUseCaseProvider;

  public BookPaymentViewModel_Factory(
      Provider<BookPaymentUseCase> bookPaymentUseCaseProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<BookPaymentUserCreateAnonymousUseCase> bookPaymentUserCreateAnonymousUseCaseProvider,
      Provider<BookPaymentUserLogoutUseCase> bookPaymentUserLogoutUseCaseProvider) {
    this.bookPaymentUseCaseProvider = bookPaymentUseCaseProvider;
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
    this.bookPaymentUserCreateAnonymousUseCaseProvider = bookPaymentUserCreateAnonymousUseCaseProvider;
    this.bookPaymentUserLogoutUseCaseProvider = bookPaymentUserLogoutUseCaseProvider;
  }

  @Override
  public BookPaymentViewModel get() {
    // A fresh view model is made on every call; whether the five dependencies are shared across
    // view models is decided by the providers, not here.
    return newInstance(
        bookPaymentUseCaseProvider.get(),
        bookBasketRepositoryProvider.get(),
        bookShopRepositoryProvider.get(),
        bookPaymentUserCreateAnonymousUseCaseProvider.get(),
        bookPaymentUserLogoutUseCaseProvider.get());
  }

  /**
   * Static entry point taking the same five providers as the constructor, in the same order.
   */
  public static BookPaymentViewModel_Factory create(
      Provider<BookPaymentUseCase> bookPaymentUseCaseProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<BookPaymentUserCreateAnonymousUseCase> bookPaymentUserCreateAnonymousUseCaseProvider,
      Provider<BookPaymentUserLogoutUseCase> bookPaymentUserLogoutUseCaseProvider) {
    return new BookPaymentViewModel_Factory(
        bookPaymentUseCaseProvider,
        bookBasketRepositoryProvider,
        bookShopRepositoryProvider,
        bookPaymentUserCreateAnonymousUseCaseProvider,
        bookPaymentUserLogoutUseCaseProvider);
  }

  /**
   * Parameter order mirrors the BookPaymentViewModel constructor; a new dependency must be
   * threaded through the fields, constructor, create(), get() and this method alike.
   */
  public static BookPaymentViewModel newInstance(
      BookPaymentUseCase bookPaymentUseCase,
      BookBasketRepository bookBasketRepository,
      BookShopRepository bookShopRepository,
      BookPaymentUserCreateAnonymousUseCase bookPaymentUserCreateAnonymousUseCase,
      BookPaymentUserLogoutUseCase bookPaymentUserLogoutUseCase) {
    return new BookPaymentViewModel(
        bookPaymentUseCase,
        bookBasketRepository,
        bookShopRepository,
        bookPaymentUserCreateAnonymousUseCase,
        bookPaymentUserLogoutUseCase);
  }
}
