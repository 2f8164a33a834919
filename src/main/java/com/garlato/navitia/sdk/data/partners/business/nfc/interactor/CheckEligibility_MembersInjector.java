/*
 * Completes a CheckEligibility object by setting its nfcWorkflowFactory field: injectMembers reads
 * the stored provider and hands the value to a static setter, which other code can also call
 * directly.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckEligibility_MembersInjector implements MembersInjector<CheckEligibility> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public CheckEligibility_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<CheckEligibility> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new CheckEligibility_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(CheckEligibility instance) {
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      CheckEligibility instance, NfcWorkflowFactory nfcWorkflowFactory) {
    // The field is assigned from the same package, so it needs at least package visibility; a null
    // value is stored without any check.
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
