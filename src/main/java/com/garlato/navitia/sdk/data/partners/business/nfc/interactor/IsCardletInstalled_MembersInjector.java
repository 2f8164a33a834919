/*
 * Sets the nfcWorkflowFactory field of an IsCardletInstalled object once it exists; the Dagger
 * provider handed to create is kept and read during each injectMembers call.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsCardletInstalled_MembersInjector implements MembersInjector<IsCardletInstalled> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public IsCardletInstalled_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<IsCardletInstalled> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new IsCardletInstalled_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(IsCardletInstalled instance) {
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a factory inject it with no provider; the
   * field is written directly, so it must not be private.
   */
  public static void injectNfcWorkflowFactory(
      IsCardletInstalled instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
