/*
 * Fills the view model field of a TicketListFragment through Dagger's MembersInjector: create
 * wraps a provider, and injectMembers asks that provider for a TicketListViewModel and passes it
 * to the static setter.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model field of TicketListFragment; the field must stay non-private so
 * injectTicketListViewModel can assign it.
 */
public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {
  private final Provider<TicketListViewModel> ticketListViewModelProvider;

  public TicketListFragment_MembersInjector(
      Provider<TicketListViewModel> ticketListViewModelProvider) {
    this.ticketListViewModelProvider = ticketListViewModelProvider;
  }

  public static MembersInjector<TicketListFragment> create(
      Provider<TicketListViewModel> ticketListViewModelProvider) {
    return new TicketListFragment_MembersInjector(ticketListViewModelProvider);
  }

  @Override
  public void injectMembers(TicketListFragment instance) {
    // The provider is asked on every call, so whether each fragment gets a new or a shared view
    // model depends on how the provider was bound.
    injectTicketListViewModel(instance, ticketListViewModelProvider.get());
  }

  public static void injectTicketListViewModel(
      TicketListFragment instance, TicketListViewModel ticketListViewModel) {
    instance.ticketListViewModel = ticketListViewModel;
  }
}
