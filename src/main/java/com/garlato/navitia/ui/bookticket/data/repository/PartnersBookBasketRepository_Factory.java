/*
 * Supplies PartnersBookBasketRepository objects to Dagger: get() delegates to newInstance(), so
 * each call builds a new repository, while create() always returns the same shared factory object.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersBookBasketRepository_Factory implements Factory<PartnersBookBasketRepository> {
  @Override
  public PartnersBookBasketRepository get() {
    return newInstance();
  }

  public static PartnersBookBasketRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersBookBasketRepository newInstance() {
    return new PartnersBookBasketRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersBookBasketRepository_Factory INSTANCE = new PartnersBookBasketRepository_Factory();
  }
}
