/*
 * Supplies PartnersBookServiceRepository objects to Dagger: get() and newInstance() build a new
 * repository on every call, and create() returns a single factory that the nested holder class
 * initializes on first use.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersBookServiceRepository_Factory implements Factory<PartnersBookServiceRepository> {
  @Override
  public PartnersBookServiceRepository get() {
    return newInstance();
  }

  public static PartnersBookServiceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersBookServiceRepository newInstance() {
    return new PartnersBookServiceRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersBookServiceRepository_Factory INSTANCE = new PartnersBookServiceRepository_Factory();
  }
}
