/*
 * Assigns a BookPaymentViewModel to a BookPaymentFragment for Dagger: injectMembers obtains one
 * from the stored provider, and the static injectBookPaymentViewModel writes it into the
 * fragment's field.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookPaymentFragment_MembersInjector implements MembersInjector<BookPaymentFragment> {
  private final Provider<BookPaymentViewModel> bookPaymentViewModelProvider;

  public BookPaymentFragment_MembersInjector(
      Provider<BookPaymentViewModel> bookPaymentViewModelProvider) {
    this.bookPaymentViewModelProvider = bookPaymentViewModelProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<BookPaymentFragment> create(
      Provider<BookPaymentViewModel> bookPaymentViewModelProvider) {
    return new BookPaymentFragment_MembersInjector(bookPaymentViewModelProvider);
  }

  @Override
  public void injectMembers(BookPaymentFragment instance) {
    // The provider is asked again on every injectMembers call.
    injectBookPaymentViewModel(instance, bookPaymentViewModelProvider.get());
  }

  public static void injectBookPaymentViewModel(
      BookPaymentFragment instance, BookPaymentViewModel bookPaymentViewModel) {
    // Direct assignment requires the field to be non-private, and it stays unset until injection
    // runs.
    instance.bookPaymentViewModel = bookPaymentViewModel;
  }
}
