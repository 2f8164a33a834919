/*
 * Gives an OpenStore object its nfcWorkflowFactory after construction, taking the value from a
 * provider that the constructor stores and that is read only during injectMembers.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStore_MembersInjector implements MembersInjector<OpenStore> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public OpenStore_MembersInjector(Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<OpenStore> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new OpenStore_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(OpenStore instance) {
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  /**
   * Lets callers inject an existing factory without a provider; the direct field write requires
   * the field to stay non-private.
   */
  public static void injectNfcWorkflowFactory(
      OpenStore instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
