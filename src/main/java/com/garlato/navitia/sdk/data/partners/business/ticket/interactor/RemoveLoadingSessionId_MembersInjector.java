/*
 * Fills the ticketWorkflowFactory field of an existing RemoveLoadingSessionId. injectMembers takes
 * a TicketWorkflowFactory from the stored provider and passes it to the static setter, which
 * assigns it to the instance.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveLoadingSessionId_MembersInjector implements MembersInjector<RemoveLoadingSessionId> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public RemoveLoadingSessionId_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<RemoveLoadingSessionId> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new RemoveLoadingSessionId_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveLoadingSessionId instance) {
    // Because each injection calls provider.get() again, a shared factory exists only if the
    // provider is bound to return one object each time.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(RemoveLoadingSessionId instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // Repeated calls replace the field, and a null value is stored without any check.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
