/*
 * Supplies NfcWorkflowFactory objects: get() takes an NfcLibNfcSource from its provider and passes
 * it to newInstance, which wraps it in a new NfcWorkflowFactory.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow;

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcWorkflowFactory_Factory implements Factory<NfcWorkflowFactory> {
  private final Provider<NfcLibNfcSource> nfcLibNfcSourceProvider;

  public NfcWorkflowFactory_Factory(Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
    this.nfcLibNfcSourceProvider = nfcLibNfcSourceProvider;
  }

  @Override
  public NfcWorkflowFactory get() {
    // The source is requested on each get() and not held from construction, so every workflow
    // factory gets whatever the source provider returns at that moment.
    return newInstance(nfcLibNfcSourceProvider.get());
  }

  public static NfcWorkflowFactory_Factory create(
      Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
    return new NfcWorkflowFactory_Factory(nfcLibNfcSourceProvider);
  }

  public static NfcWorkflowFactory newInstance(NfcLibNfcSource nfcLibNfcSource) {
    // Because this method is static, code that already holds a source can build the workflow
    // factory without any provider.
    return new NfcWorkflowFactory(nfcLibNfcSource);
  }
}
