/*
 * Injects a BookTicketLoaderViewModel into the matching field of a BookTicketLoaderFragment,
 * taking the value from a Provider held by this MembersInjector.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookTicketLoaderFragment_MembersInjector implements MembersInjector<BookTicketLoaderFragment> {
  private final Provider<BookTicketLoaderViewModel> bookTicketLoaderViewModelProvider;

  public BookTicketLoaderFragment_MembersInjector(
      Provider<BookTicketLoaderViewModel> bookTicketLoaderViewModelProvider) {
    this.bookTicketLoaderViewModelProvider = bookTicketLoaderViewModelProvider;
  }

  public static MembersInjector<BookTicketLoaderFragment> create(
      Provider<BookTicketLoaderViewModel> bookTicketLoaderViewModelProvider) {
    return new BookTicketLoaderFragment_MembersInjector(bookTicketLoaderViewModelProvider);
  }

  @Override
  public void injectMembers(BookTicketLoaderFragment instance) {
    // Delegates to the static setter, so the same assignment can be done without a provider when a
    // view model already exists.
    injectBookTicketLoaderViewModel(instance, bookTicketLoaderViewModelProvider.get());
  }

  public static void injectBookTicketLoaderViewModel(BookTicketLoaderFragment instance,
      BookTicketLoaderViewModel bookTicketLoaderViewModel) {
    // Direct field write: the fragment field must stay non-private and in this package, otherwise
    // this line no longer compiles.
    instance.bookTicketLoaderViewModel = bookTicketLoaderViewModel;
  }
}
