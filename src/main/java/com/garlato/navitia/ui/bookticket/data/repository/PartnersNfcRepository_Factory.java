/*
 * Supplies PartnersNfcRepository objects to Dagger: get() and newInstance() each build a new
 * repository with no arguments, while create() returns one shared factory held in a nested class.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersNfcRepository_Factory implements Factory<PartnersNfcRepository> {
  @Override
  public PartnersNfcRepository get() {
    return newInstance();
  }

  public static PartnersNfcRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersNfcRepository newInstance() {
    return new PartnersNfcRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersNfcRepository_Factory INSTANCE = new PartnersNfcRepository_Factory();
  }
}
