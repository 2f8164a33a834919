/*
 * Sets the ticketWorkflowFactory field on an already built SetLoadingSessionId. The injector keeps
 * a provider, and injectMembers passes the provider's current result to the static helper, which
 * assigns the field.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLoadingSessionId_MembersInjector implements MembersInjector<SetLoadingSessionId> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public SetLoadingSessionId_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<SetLoadingSessionId> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new SetLoadingSessionId_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(SetLoadingSessionId instance) {
    // The provider is resolved at injection time, not when the injector is built, so the workflow
    // factory is created only when it is needed.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(SetLoadingSessionId instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // The field is assigned from this class, so it must stay visible to this package or this line
    // no longer compiles.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
