/*
 * Builds NfcLibNfcSource objects for Dagger: get() takes an Android Context from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcLibNfcSource_Factory implements Factory<NfcLibNfcSource> {
  private final Provider<Context> contextProvider;

  public NfcLibNfcSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcLibNfcSource get() {
    return newInstance(contextProvider.get());
  }

  public static NfcLibNfcSource_Factory create(Provider<Context> contextProvider) {
    return new NfcLibNfcSource_Factory(contextProvider);
  }

  public static NfcLibNfcSource newInstance(Context context) {
    // Each call builds a new source, and this factory keeps no cached instance of its own.
    return new NfcLibNfcSource(context);
  }
}
