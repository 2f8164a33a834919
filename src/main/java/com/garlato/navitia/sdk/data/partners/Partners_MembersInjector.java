/*
 * Fills the six source fields of a Partners object through Dagger member injection. Each book,
 * ticket, account and NFC source comes from its own Provider, which the injector keeps from
 * construction. Building the injector only stores the providers, and nothing is fetched until
 * injectMembers runs. injectMembers calls get on each provider once and passes each result to a
 * static setter, and those setters can also be called one by one to set a single field by hand.
 */
package com.garlato.navitia.sdk.data.partners;

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource;
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource;
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource;
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Partners_MembersInjector implements MembersInjector<Partners> {
  private final Provider<CcmBookSource> ccmBookSourceProvider;

  private final Provider<CcmTicketSource> ccmTicketSourceProvider;

  private final Provider<HermaasBookSource> hermaasBookSourceProvider;

  private final Provider<HofundAccountSource> hofundAccountSourceProvider;

  private final Provider<MonCompteAccountSource> monCompteAccountSourceProvider;

  private final Provider<NfcLibNfcSource> nfcLibNfcSourceProvider;

  /**
   * The providers are kept as given with no null check, so a null provider only fails later, with
   * a NullPointerException, when injectMembers calls get on it.
   */
  public Partners_MembersInjector(Provider<CcmBookSource> ccmBookSourceProvider,
      Provider<CcmTicketSource> ccmTicketSourceProvider,
      Provider<HermaasBookSource> hermaasBookSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider,
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
    this.ccmBookSourceProvider = ccmBookSourceProvider;
    this.ccmTicketSourceProvider = ccmTicketSourceProvider;
    this.hermaasBookSourceProvider = hermaasBookSourceProvider;
    this.hofundAccountSourceProvider = hofundAccountSourceProvider;
    this.monCompteAccountSourceProvider = monCompteAccountSourceProvider;
    this.nfcLibNfcSourceProvider = nfcLibNfcSourceProvider;
  }

  /**
   * Returns the same object as the constructor, typed as the interface so that callers depend only
   * on MembersInjector of Partners.
   */
  public static MembersInjector<Partners> create(Provider<CcmBookSource> ccmBookSourceProvider,
      Provider<CcmTicketSource> ccmTicketSourceProvider,
      Provider<HermaasBookSource> hermaasBookSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider,
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
    return new Partners_MembersInjector(ccmBookSourceProvider, ccmTicketSourceProvider, hermaasBookSourceProvider, hofundAccountSourceProvider, monCompteAccountSourceProvider, nfcLibNfcSourceProvider);
  }

  @Override
  public void injectMembers(Partners instance) {
    // Fields are set in a fixed order: CCM book, CCM ticket, Hermaas book, Hofund account,
    // MonCompte account, NFC. If one get throws, the fields before it stay set and the later ones
    // keep their old values. Injecting the same instance again fetches from every provider again.
    injectCcmBookSource(instance, ccmBookSourceProvider.get());
    injectCcmTicketSource(instance, ccmTicketSourceProvider.get());
    injectHermaasBookSource(instance, hermaasBookSourceProvider.get());
    injectHofundAccountSource(instance, hofundAccountSourceProvider.get());
    injectMonCompteAccountSource(instance, monCompteAccountSourceProvider.get());
    injectNfcLibNfcSource(instance, nfcLibNfcSourceProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so passing null clears it. The field in
   * Partners must be visible from this package, which means it cannot be private.
   */
  public static void injectCcmBookSource(Partners instance, CcmBookSource ccmBookSource) {
    instance.ccmBookSource = ccmBookSource;
  }

  public static void injectCcmTicketSource(Partners instance, CcmTicketSource ccmTicketSource) {
    instance.ccmTicketSource = ccmTicketSource;
  }

  public static void injectHermaasBookSource(Partners instance, HermaasBookSource hermaasBookSource) {
    instance.hermaasBookSource = hermaasBookSource;
  }

  public static void injectHofundAccountSource(Partners instance, HofundAccountSource hofundAccountSource) {
    instance.hofundAccountSource = hofundAccountSource;
  }

  public static void injectMonCompteAccountSource(Partners instance,
      MonCompteAccountSource monCompteAccountSource) {
    instance.monCompteAccountSource = monCompteAccountSource;
  }

  public static void injectNfcLibNfcSource(Partners instance, NfcLibNfcSource nfcLibNfcSource) {
    instance.nfcLibNfcSource = nfcLibNfcSource;
  }
}
