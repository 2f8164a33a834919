/*
 * Supplies PartnersTicketRepository objects to Dagger: get() delegates to newInstance(), which
 * builds a new repository on each call, while create() hands out one shared factory from
 * InstanceHolder.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersTicketRepository_Factory implements Factory<PartnersTicketRepository> {
  @Override
  public PartnersTicketRepository get() {
    return newInstance();
  }

  public static PartnersTicketRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersTicketRepository newInstance() {
    return new PartnersTicketRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersTicketRepository_Factory INSTANCE = new PartnersTicketRepository_Factory();
  }
}
