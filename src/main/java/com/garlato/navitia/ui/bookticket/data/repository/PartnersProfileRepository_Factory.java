/*
 * Supplies PartnersProfileRepository objects to Dagger: each get() or newInstance() call builds a
 * new repository, and create() always returns the same factory, created once by its holder class.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersProfileRepository_Factory implements Factory<PartnersProfileRepository> {
  @Override
  public PartnersProfileRepository get() {
    return newInstance();
  }

  public static PartnersProfileRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersProfileRepository newInstance() {
    return new PartnersProfileRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersProfileRepository_Factory INSTANCE = new PartnersProfileRepository_Factory();
  }
}
