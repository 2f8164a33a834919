/*
 * Fills a BookBasketFragment's bookBasketViewModel field for Dagger: injectMembers gets a view
 * model from the stored provider and passes it to the static injector, which assigns it.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookBasketFragment_MembersInjector implements MembersInjector<BookBasketFragment> {
  private final Provider<BookBasketViewModel> bookBasketViewModelProvider;

  public BookBasketFragment_MembersInjector(
      Provider<BookBasketViewModel> bookBasketViewModelProvider) {
    this.bookBasketViewModelProvider = bookBasketViewModelProvider;
  }

  public static MembersInjector<BookBasketFragment> create(
      Provider<BookBasketViewModel> bookBasketViewModelProvider) {
    return new BookBasketFragment_MembersInjector(bookBasketViewModelProvider);
  }

  @Override
  public void injectMembers(BookBasketFragment instance) {
    injectBookBasketViewModel(instance, bookBasketViewModelProvider.get());
  }

  public static void injectBookBasketViewModel(
      BookBasketFragment instance, BookBasketViewModel bookBasketViewModel) {
    // This writes the field directly, so the field cannot be private, and the fragment should not
    // read it before injectMembers has run.
    instance.bookBasketViewModel = bookBasketViewModel;
  }
}
