/*
 * Fills the view-model field of a BookShopFragment from a Provider, so the fragment receives its
 * BookShopViewModel after it is constructed rather than through a constructor argument.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShopFragment_MembersInjector implements MembersInjector<BookShopFragment> {
  private final Provider<BookShopViewModel> bookShopViewModelProvider;

  public BookShopFragment_MembersInjector(Provider<BookShopViewModel> bookShopViewModelProvider) {
    this.bookShopViewModelProvider = bookShopViewModelProvider;
  }

  public static MembersInjector<BookShopFragment> create(
      Provider<BookShopViewModel> bookShopViewModelProvider) {
    return new BookShopFragment_MembersInjector(bookShopViewModelProvider);
  }

  @Override
  public void injectMembers(BookShopFragment instance) {
    // Asks the provider for a view model on every call, so whether the fragment gets a new or a
    // shared instance depends on how the provider is bound.
    injectBookShopViewModel(instance, bookShopViewModelProvider.get());
  }

  public static void injectBookShopViewModel(BookShopFragment instance,
      BookShopViewModel bookShopViewModel) {
    instance.bookShopViewModel = bookShopViewModel;
  }
}
