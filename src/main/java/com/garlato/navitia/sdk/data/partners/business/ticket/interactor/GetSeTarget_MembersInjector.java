/*
 * Fills the ticketWorkflowFactory field of an existing GetSeTarget. injectMembers takes a
 * TicketWorkflowFactory from the stored provider and passes it to the static helper for
 * assignment.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSeTarget_MembersInjector implements MembersInjector<GetSeTarget> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public GetSeTarget_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<GetSeTarget> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new GetSeTarget_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetSeTarget instance) {
    // A new provider.get() runs on each injection, so whether two GetSeTarget objects share one
    // factory is decided by the provider's binding.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(GetSeTarget instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // Direct write with no check; a null argument is stored as it is.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
