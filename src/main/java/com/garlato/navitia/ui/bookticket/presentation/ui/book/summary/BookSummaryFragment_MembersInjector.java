/*
 * Sets BookSummaryFragment's view-model field from an injected Provider, as part of Dagger's
 * member-injection pass on a fragment that already exists.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSummaryFragment_MembersInjector implements MembersInjector<BookSummaryFragment> {
  private final Provider<BookSummaryViewModel> bookSummaryViewModelProvider;

  public BookSummaryFragment_MembersInjector(
      Provider<BookSummaryViewModel> bookSummaryViewModelProvider) {
    this.bookSummaryViewModelProvider = bookSummaryViewModelProvider;
  }

  public static MembersInjector<BookSummaryFragment> create(
      Provider<BookSummaryViewModel> bookSummaryViewModelProvider) {
    return new BookSummaryFragment_MembersInjector(bookSummaryViewModelProvider);
  }

  @Override
  public void injectMembers(BookSummaryFragment instance) {
    // Reads the provider once per injection; calling injectMembers again on the same fragment
    // overwrites the field with whatever the provider returns at that moment.
    injectBookSummaryViewModel(instance, bookSummaryViewModelProvider.get());
  }

  public static void injectBookSummaryViewModel(BookSummaryFragment instance,
      BookSummaryViewModel bookSummaryViewModel) {
    // Plain field write, so the fragment field has to stay non-private and in this package for
    // this line to compile.
    instance.bookSummaryViewModel = bookSummaryViewModel;
  }
}
