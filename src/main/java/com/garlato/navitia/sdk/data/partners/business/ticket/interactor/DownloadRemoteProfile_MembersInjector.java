/*
 * Fills the ticketWorkflowFactory field of a DownloadRemoteProfile instance. The injector keeps a
 * provider, and injectMembers passes that provider's current result to the static setter, which
 * writes the field directly.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor;

import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadRemoteProfile_MembersInjector implements MembersInjector<DownloadRemoteProfile> {
  private final Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  public DownloadRemoteProfile_MembersInjector(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    this.ticketWorkflowFactoryProvider = ticketWorkflowFactoryProvider;
  }

  public static MembersInjector<DownloadRemoteProfile> create(
      Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider) {
    return new DownloadRemoteProfile_MembersInjector(ticketWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadRemoteProfile instance) {
    // Each call makes a new provider.get(), so repeated injections share one workflow factory only
    // if that provider is bound to return the same object.
    injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
  }

  public static void injectTicketWorkflowFactory(DownloadRemoteProfile instance,
      TicketWorkflowFactory ticketWorkflowFactory) {
    // This is a plain field write with no null check, so a null passed here is stored as it is.
    instance.ticketWorkflowFactory = ticketWorkflowFactory;
  }
}
