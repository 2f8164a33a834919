/*
 * Sets the ticketWorkflowFactory field on a CreateProfile that already exists, using Dagger's
 * MembersInjector contract. The stored provider is asked for a TicketWorkflowFactory on each
 * injection, and the static helper does the assignment.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfile_MembersInjector implements MembersInjector<CreateProfile> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public CreateProfile_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<CreateProfile> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new CreateProfile_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(CreateProfile instance) {
    // Resolving through the provider at this point, and not when the injector is built, delays
    // creating the workflow factory until a CreateProfile is actually injected.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(CreateProfile instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
