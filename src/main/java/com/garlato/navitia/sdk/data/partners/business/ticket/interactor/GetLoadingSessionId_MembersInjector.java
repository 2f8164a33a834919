/*
 * Sets the ticketWorkflowFactory field of a GetLoadingSessionId that already exists. The injector
 * keeps a provider, and injectMembers passes what the provider returns to the static setter, which
 * assigns the field directly.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLoadingSessionId_MembersInjector implements MembersInjector<GetLoadingSessionId> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public GetLoadingSessionId_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<GetLoadingSessionId> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new GetLoadingSessionId_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetLoadingSessionId instance) {
    // The provider is resolved here, at injection time, not in the constructor, so building this
    // injector has no cost until it is used.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(GetLoadingSessionId instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // The field must not be private, because this class writes it from outside.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
