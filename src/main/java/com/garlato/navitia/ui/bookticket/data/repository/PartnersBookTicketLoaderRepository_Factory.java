/*
 * Supplies PartnersBookTicketLoaderRepository objects to Dagger: get() delegates to newInstance(),
 * so every call yields a new repository built without arguments, and create() always returns the
 * single factory stored in InstanceHolder.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersBookTicketLoaderRepository_Factory implements Factory<PartnersBookTicketLoaderRepository> {
  @Override
  public PartnersBookTicketLoaderRepository get() {
    return newInstance();
  }

  public static PartnersBookTicketLoaderRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersBookTicketLoaderRepository newInstance() {
    return new PartnersBookTicketLoaderRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersBookTicketLoaderRepository_Factory INSTANCE = new PartnersBookTicketLoaderRepository_Factory();
  }
}
