/*
 * Sets the ticketWorkflowFactory field of an existing GetCardContent. injectMembers asks the
 * stored provider for a TicketWorkflowFactory and passes it to the static helper, which assigns
 * the field.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCardContent_MembersInjector implements MembersInjector<GetCardContent> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public GetCardContent_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<GetCardContent> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new GetCardContent_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetCardContent instance) {
    // The factory is fetched when injection happens, not when the injector is built, so the
    // provider is never called for an injector that is never used.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(GetCardContent instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // The direct assignment requires the target field to stay visible to this package.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
