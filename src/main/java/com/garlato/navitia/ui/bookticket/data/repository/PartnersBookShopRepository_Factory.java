/*
 * Supplies PartnersBookShopRepository objects to Dagger: get() calls newInstance(), which builds a
 * new repository each time, while create() returns one shared factory kept in a holder class.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersBookShopRepository_Factory implements Factory<PartnersBookShopRepository> {
  @Override
  public PartnersBookShopRepository get() {
    return newInstance();
  }

  public static PartnersBookShopRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersBookShopRepository newInstance() {
    return new PartnersBookShopRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersBookShopRepository_Factory INSTANCE = new PartnersBookShopRepository_Factory();
  }
}
