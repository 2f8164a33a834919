/*
 * Builds NfcErrorViewModel objects, which take no dependencies: get() and newInstance() each
 * construct a fresh one, while create() always returns one shared factory.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error;

import dagger.internal.Factory;

public final class NfcErrorViewModel_Factory implements Factory<NfcErrorViewModel> {
  @Override
  public NfcErrorViewModel get() {
    return newInstance();
  }

  public static NfcErrorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NfcErrorViewModel newInstance() {
    return new NfcErrorViewModel();
  }

  /**
   * The shared factory is only built when this class is first used, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final NfcErrorViewModel_Factory INSTANCE = new NfcErrorViewModel_Factory();
  }
}
