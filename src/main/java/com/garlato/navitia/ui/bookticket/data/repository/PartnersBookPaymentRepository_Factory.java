/*
 * Supplies PartnersBookPaymentRepository objects to Dagger: each get() or newInstance() call
 * builds a new repository with no arguments, and create() always hands back the one factory held
 * in InstanceHolder.
 */
package com.garlato.navitia.ui.bookticket.data.repository;

import dagger.internal.Factory;

public final class PartnersBookPaymentRepository_Factory implements Factory<PartnersBookPaymentRepository> {
  @Override
  public PartnersBookPaymentRepository get() {
    return newInstance();
  }

  public static PartnersBookPaymentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersBookPaymentRepository newInstance() {
    return new PartnersBookPaymentRepository();
  }

  private static final class InstanceHolder {
    private static final PartnersBookPaymentRepository_Factory INSTANCE = new PartnersBookPaymentRepository_Factory();
  }
}
