/*
 * Builds BookShopViewModel instances for Dagger's Factory interface from eleven Providers, one per
 * constructor argument: a Context, four repositories and six use cases. The constructor or create
 * stores the providers. Each get() call resolves all eleven and passes them to newInstance, which
 * is the only place that calls the view model constructor. newInstance can also be called directly
 * with objects already in hand, without going through any provider.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop;

import android.content.Context;

import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemAddUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemEditUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemRemoveUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOfferDetailUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOffersListUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopValidateCartUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShopViewModel_Factory implements Factory<BookShopViewModel> {
  /**
   * Every provider field is final and set once in the constructor; the factory keeps providers
   * rather than resolved objects, so dependencies are looked up again on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookBasketRepository> bookBasketRepositoryProvider;

  private final Provider<BookShopCartItemAddUseCase> bookShopCartItemAddUseCaseProvider;

  private final Provider<BookShopCartItemEditUseCase> bookShopCartItemEditUseCaseProvider;

  private final Provider<BookShopCartItemRemoveUseCase> bookShopCartItemRemoveUseCaseProvider;

  private final Provider<BookShopOfferDetailUseCase> bookShopOffersDetailUseCaseProvider;

  private final Provider<BookShopOffersListUseCase> bookShopOffersListUseCaseProvider;

  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  private final Provider<BookShopValidateCartUseCase> bookShopValidateCartUseCaseProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BookShopViewModel_Factory(Provider<Context> contextProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopCartItemAddUseCase> bookShopCartItemAddUseCaseProvider,
      Provider<BookShopCartItemEditUseCase> bookShopCartItemEditUseCaseProvider,
      Provider<BookShopCartItemRemoveUseCase> bookShopCartItemRemoveUseCaseProvider,
      Provider<BookShopOfferDetailUseCase> bookShopOffersDetailUseCaseProvider,
      Provider<BookShopOffersListUseCase> bookShopOffersListUseCaseProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<BookShopValidateCartUseCase> bookShopValidateCartUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Providers are stored without null checks, so a null provider is only noticed as a
    // NullPointerException on the first get(), not when the factory is built.
    this.contextProvider = contextProvider;
    this.bookBasketRepositoryProvider = bookBasketRepositoryProvider;
    this.bookShopCartItemAddUseCaseProvider = bookShopCartItemAddUseCaseProvider;
    this.bookShopCartItemEditUseCaseProvider = bookShopCartItemEditUseCaseProvider;
    this.bookShopCartItemRemoveUseCaseProvider = bookShopCartItemRemoveUseCaseProvider;
    // The field named bookShopOffersDetailUseCaseProvider holds the BookShopOfferDetailUseCase
    // provider and feeds the sixth argument of newInstance, next to the offers-list provider that
    // feeds the seventh.
    this.bookShopOffersDetailUseCaseProvider = bookShopOffersDetailUseCaseProvider;
    this.bookShopOffersListUseCaseProvider = bookShopOffersListUseCaseProvider;
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
    this.bookShopValidateCartUseCaseProvider = bookShopValidateCartUseCaseProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookShopViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order and
    // each exactly once per call; if one throws, the later providers are not asked and no view
    // model is returned. All eleven types differ, so putting an argument in the wrong position
    // fails to compile instead of wiring the wrong object.
    return newInstance(contextProvider.get(), bookBasketRepositoryProvider.get(), bookShopCartItemAddUseCaseProvider.get(), bookShopCartItemEditUseCaseProvider.get(), bookShopCartItemRemoveUseCaseProvider.get(), bookShopOffersDetailUseCaseProvider.get(), bookShopOffersListUseCaseProvider.get(), bookShopRepositoryProvider.get(), bookShopValidateCartUseCaseProvider.get(), nfcRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BookShopViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BookBasketRepository> bookBasketRepositoryProvider,
      Provider<BookShopCartItemAddUseCase> bookShopCartItemAddUseCaseProvider,
      Provider<BookShopCartItemEditUseCase> bookShopCartItemEditUseCaseProvider,
      Provider<BookShopCartItemRemoveUseCase> bookShopCartItemRemoveUseCaseProvider,
      Provider<BookShopOfferDetailUseCase> bookShopOffersDetailUseCaseProvider,
      Provider<BookShopOffersListUseCase> bookShopOffersListUseCaseProvider,
      Provider<BookShopRepository> bookShopRepositoryProvider,
      Provider<BookShopValidateCartUseCase> bookShopValidateCartUseCaseProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // create only wraps the constructor and caches nothing, so each call returns a separate
    // factory holding the same providers.
    return new BookShopViewModel_Factory(contextProvider, bookBasketRepositoryProvider, bookShopCartItemAddUseCaseProvider, bookShopCartItemEditUseCaseProvider, bookShopCartItemRemoveUseCaseProvider, bookShopOffersDetailUseCaseProvider, bookShopOffersListUseCaseProvider, bookShopRepositoryProvider, bookShopValidateCartUseCaseProvider, nfcRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Parameter order here must match both the call in get() and the BookShopViewModel constructor;
   * adding a dependency means adding a field, a constructor and create parameter, a get() argument
   * and a parameter here.
   */
  public static BookShopViewModel newInstance(Context context,
      BookBasketRepository bookBasketRepository, BookShopCartItemAddUseCase bookShopCartItemAddUseCase,
      BookShopCartItemEditUseCase bookShopCartItemEditUseCase,
      BookShopCartItemRemoveUseCase bookShopCartItemRemoveUseCase,
      BookShopOfferDetailUseCase bookShopOfferDetailUseCase,
      BookShopOffersListUseCase bookShopOffersListUseCase,
      BookShopRepository bookShopRepository,
      BookShopValidateCartUseCase bookShopValidateCartUseCase, NfcRepository nfcRepository,
      UserRepository userRepository) {
    return new BookShopViewModel(context, bookBasketRepository, bookShopCartItemAddUseCase, bookShopCartItemEditUseCase, bookShopCartItemRemoveUseCase, bookShopOfferDetailUseCase, bookShopOffersListUseCase, bookShopRepository, bookShopValidateCartUseCase, nfcRepository, userRepository);
  }
}
