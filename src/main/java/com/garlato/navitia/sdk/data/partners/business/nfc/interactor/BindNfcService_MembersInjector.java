/*
 * Injects an NfcWorkflowFactory into the nfcWorkflowFactory field of a BindNfcService after it is
 * created; the provider passed to create or to the constructor is read only inside injectMembers.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindNfcService_MembersInjector implements MembersInjector<BindNfcService> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public BindNfcService_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<BindNfcService> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new BindNfcService_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(BindNfcService instance) {
    // The provider is looked up once per injected object, so whether objects share one workflow
    // factory depends on how that provider is bound.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      BindNfcService instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
