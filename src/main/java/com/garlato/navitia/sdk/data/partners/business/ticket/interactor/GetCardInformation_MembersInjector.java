/*
 * Fills the ticketWorkflowFactory field on an already built GetCardInformation through Dagger's
 * MembersInjector contract. The stored provider is called on each injection, and its result is
 * written by the static helper.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCardInformation_MembersInjector implements MembersInjector<GetCardInformation> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public GetCardInformation_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<GetCardInformation> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new GetCardInformation_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetCardInformation instance) {
    // Calling the provider anew each time means the object that is injected depends on the
    // provider's binding and can differ between two GetCardInformation instances.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(GetCardInformation instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // A plain field write: calling it a second time replaces the earlier factory.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
