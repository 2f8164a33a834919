/*
 * Fills the bookWorkflowFactory field of a GetTicketPrices object after construction.
 * injectMembers reads one BookWorkflowFactory from the stored provider and hands it to the static
 * setter, which assigns the field directly. For this to work, the field must be reachable from
 * this package.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTicketPrices_MembersInjector implements MembersInjector<GetTicketPrices> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public GetTicketPrices_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<GetTicketPrices> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new GetTicketPrices_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetTicketPrices instance) {
    // One provider read per injection; the provider's scope decides whether the factory is shared
    // across interactors.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(GetTicketPrices instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
