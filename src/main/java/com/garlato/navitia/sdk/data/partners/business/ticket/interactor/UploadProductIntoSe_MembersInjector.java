/*
 * Fills the ticketWorkflowFactory field of an existing UploadProductIntoSe through Dagger's
 * MembersInjector contract. Each injectMembers call takes a TicketWorkflowFactory from the stored
 * provider and passes it to the static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadProductIntoSe_MembersInjector implements MembersInjector<UploadProductIntoSe> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public UploadProductIntoSe_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<UploadProductIntoSe> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new UploadProductIntoSe_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UploadProductIntoSe instance) {
    // Calling the provider anew on each injection means the factory received depends on that
    // provider's binding, which can differ between two instances.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(UploadProductIntoSe instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // A plain field write: no null check is made, and a later call replaces the earlier value.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
