/*
 * Sets the nfcWorkflowFactory field on an already built UnbindNfcService through Dagger's
 * MembersInjector contract. A provider is stored when the injector is built, and each
 * injectMembers call takes one factory from it and passes it to the static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindNfcService_MembersInjector implements MembersInjector<UnbindNfcService> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public UnbindNfcService_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<UnbindNfcService> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new UnbindNfcService_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UnbindNfcService instance) {
    // The provider is called here and not in the constructor, so the workflow factory is resolved
    // only when an instance is injected.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(UnbindNfcService instance,
      NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
