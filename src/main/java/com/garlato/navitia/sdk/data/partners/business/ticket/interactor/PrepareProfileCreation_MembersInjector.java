/*
 * Sets the ticketWorkflowFactory field on a PrepareProfileCreation that already exists, using
 * Dagger's MembersInjector contract. The provider stored when the injector is built is called once
 * per injection, and its result is assigned by the static helper.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareProfileCreation_MembersInjector implements MembersInjector<PrepareProfileCreation> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public PrepareProfileCreation_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<PrepareProfileCreation> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new PrepareProfileCreation_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(PrepareProfileCreation instance) {
    // The workflow factory is requested only when a PrepareProfileCreation is actually injected,
    // because the provider is called here and not in the constructor.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(PrepareProfileCreation instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // This writes the field directly, so the field must stay visible to this package.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
