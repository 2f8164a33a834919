/*
 * Supplies ProfileModelDataMapper instances to Dagger; the mapper has no dependencies, so every
 * create() call shares one factory.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper;

import dagger.internal.Factory;

public final class ProfileModelDataMapper_Factory implements Factory<ProfileModelDataMapper> {
  @Override
  public ProfileModelDataMapper get() {
    return newInstance();
  }

  public static ProfileModelDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileModelDataMapper newInstance() {
    return new ProfileModelDataMapper();
  }

  /**
   * The holder is initialized only on the first create(), giving one lazily built factory; get()
   * still returns a new mapper every time.
   */
  private static final class InstanceHolder {
    private static final ProfileModelDataMapper_Factory INSTANCE = new ProfileModelDataMapper_Factory();
  }
}
