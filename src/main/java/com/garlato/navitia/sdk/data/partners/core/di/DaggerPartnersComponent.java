/*
 * Assembles the partners SDK's object graph and hands its parts to the objects passed to the
 * inject overloads. Builder is the only way in: it requires a PartnersModule and passes it to the
 * private constructor, whose initialize call assigns every provider field once, in dependency
 * order. Each provider is a DoubleCheck wrapper, so a Context, a Gson, an HTTP logging
 * interceptor, an OkHttpClient, six partner sources and four workflow factories are each created
 * lazily, at most once per component, and then shared. Each public inject call forwards to a
 * private helper that takes a value from a provider and sets it on the target through its
 * MembersInjector. Partners receives the six sources directly, while account, book, NFC and ticket
 * interactors each receive one workflow factory.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import android.content.Context;

import com.google.gson.Gson;
import com.garlato.navitia.sdk.data.partners.Partners;
import com.garlato.navitia.sdk.data.partners.Partners_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsAnonymous;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsAnonymous_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsLogged;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsLogged_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.User;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.User_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource;
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource;
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory_Factory;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BookServiceIsBound;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BookServiceIsBound_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Cart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalPrice;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalPrice_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalVat;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalVat_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Cart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.DropCart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.DropCart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.HasOffersTimedOut;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.HasOffersTimedOut_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.PaymentBaseUrl;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.PaymentBaseUrl_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ResetShopData;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ResetShopData_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart;
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory_Factory;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsCardletInstalled;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsCardletInstalled_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcAgentInstalled;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcAgentInstalled_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcEnabled;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcEnabled_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.OpenStore;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.OpenStore_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.PrepareCardletInstallation;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.PrepareCardletInstallation_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.ShouldCheckEligibility;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.ShouldCheckEligibility_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnbindNfcService;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnbindNfcService_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnregisterInstallBroadcast;
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnregisterInstallBroadcast_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource;
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory_Factory;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardInformation;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardInformation_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetLoadingSessionId;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetLoadingSessionId_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetSeTarget;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetSeTarget_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.RemoveLoadingSessionId;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.RemoveLoadingSessionId_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe;
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe_MembersInjector;
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource;
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource_Factory;
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory;
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The suppressed unchecked and rawtypes warnings come from passing generic Provider and factory
 * objects between the static create helpers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPartnersComponent implements PartnersComponent {
  // Every provider field is assigned exactly once, inside initialize, which is why none is final.
  // Each holds a DoubleCheck wrapper: the first get() builds the value and every later get() on
  // this component returns that same object. This Context provider is handed to all six sources
  // and to the book workflow factory.
  private Provider<Context> providesContext$partners_releaseProvider;

  // The single Gson of this component, passed to both Ccm sources, the Hermaas and MonCompte
  // sources and the book workflow factory; HofundAccountSource and NfcLibNfcSource do not receive
  // it.
  private Provider<Gson> provideGson$partners_releaseProvider;

  // Shared between injectPartners and the book workflow factory, so both resolve the same
  // CcmBookSource object through this one provider.
  private Provider<CcmBookSource> ccmBookSourceProvider;

  // Shared between injectPartners and the ticket workflow factory; it is the only source given to
  // that factory.
  private Provider<CcmTicketSource> ccmTicketSourceProvider;

  // Shared between injectPartners and the book workflow factory.
  private Provider<HermaasBookSource> hermaasBookSourceProvider;

  // Read only when the OkHttpClient provider is assigned, and not handed to anything else.
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$partners_releaseProvider;

  // Within this component the OkHttpClient reaches only HofundAccountSource; no other source or
  // factory is given this provider.
  private Provider<OkHttpClient> provideOkHttpClient$partners_releaseProvider;

  // Used three ways: by injectPartners, by the account workflow factory and by the book workflow
  // factory, all through this same cached provider.
  private Provider<HofundAccountSource> hofundAccountSourceProvider;

  // Like the Hofund provider, shared by injectPartners, the account workflow factory and the book
  // workflow factory.
  private Provider<MonCompteAccountSource> monCompteAccountSourceProvider;

  // Shared between injectPartners and the NFC workflow factory, which receives nothing else.
  private Provider<NfcLibNfcSource> nfcLibNfcSourceProvider;

  // Each of the four workflow factory providers feeds exactly one family of interactors; every
  // account interactor below receives the object cached here.
  private Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  // Cached factory handed to every cart, offer, order and payment interactor, and also to
  // GetTicketPrices.
  private Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  // Cached factory handed to every NFC service, cardlet and eligibility interactor.
  private Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  // Cached factory handed to every profile, card, loading session and secure element interactor.
  private Provider<TicketWorkflowFactory> ticketWorkflowFactoryProvider;

  private final DaggerPartnersComponent partnersComponent = this;

  // Private so that the Builder, which checks the module first, is the only way to create a
  // component. initialize runs before the constructor returns, so no provider field is still null
  // by the time any inject method can be called.
  private DaggerPartnersComponent(PartnersModule partnersModuleParam) {

    initialize(partnersModuleParam);
  }

  // Each call returns a fresh Builder with no module set.
  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters because each create call reads the provider fields it is given at
  // that moment. For example, the OkHttpClient provider reads the interceptor provider assigned
  // just above it; if those two statements were swapped, the OkHttpClient factory would be handed
  // null instead of a provider. Nothing is built here: create only stores its arguments and
  // DoubleCheck defers the first real get(), so sources, clients and factories come into being on
  // the first injection that needs them.
  private void initialize(final PartnersModule partnersModuleParam) {
    // Wrapping the module factory in DoubleCheck means the module's Context method runs at most
    // once per component, however many sources ask for a Context.
    this.providesContext$partners_releaseProvider = DoubleCheck.provider(
        PartnersModule_ProvidesContext$partners_releaseFactory.create(partnersModuleParam));
    // Same at-most-once rule for the module's Gson method; every Gson consumer below gets this one
    // provider.
    this.provideGson$partners_releaseProvider = DoubleCheck.provider(
        PartnersModule_ProvideGson$partners_releaseFactory.create(partnersModuleParam));
    // Both providers it needs, Context and Gson, are already assigned above, which is what makes
    // this position valid.
    this.ccmBookSourceProvider = DoubleCheck.provider(
        CcmBookSource_Factory.create(
            providesContext$partners_releaseProvider, provideGson$partners_releaseProvider));
    // Takes the same Context and Gson providers as the book source above.
    this.ccmTicketSourceProvider = DoubleCheck.provider(CcmTicketSource_Factory.create(
        providesContext$partners_releaseProvider, provideGson$partners_releaseProvider));
    // Takes the same Context and Gson providers as the two Ccm sources.
    this.hermaasBookSourceProvider = DoubleCheck.provider(
        HermaasBookSource_Factory.create(
            providesContext$partners_releaseProvider, provideGson$partners_releaseProvider));
    // Must precede the OkHttpClient provider, which is created from it on the next statement.
    this.provideHttpLoggingInterceptor$partners_releaseProvider = DoubleCheck.provider(
        PartnersModule_ProvideHttpLoggingInterceptor$partners_releaseFactory.create(
            partnersModuleParam));
    // Receives both the module and the interceptor provider, so the module's OkHttpClient method
    // is given the cached interceptor when it first runs.
    this.provideOkHttpClient$partners_releaseProvider = DoubleCheck.provider(
        PartnersModule_ProvideOkHttpClient$partners_releaseFactory.create(
            partnersModuleParam, provideHttpLoggingInterceptor$partners_releaseProvider));
    // Depends on both the Context and the OkHttpClient providers, so it has to come after the
    // interceptor and client assignments; it is the only source here given an HTTP client instead
    // of Gson.
    this.hofundAccountSourceProvider = DoubleCheck.provider(
        HofundAccountSource_Factory.create(
            providesContext$partners_releaseProvider, provideOkHttpClient$partners_releaseProvider));
    // Takes the Context and Gson providers, like the Ccm and Hermaas sources.
    this.monCompteAccountSourceProvider = DoubleCheck.provider(
        MonCompteAccountSource_Factory.create(
            providesContext$partners_releaseProvider, provideGson$partners_releaseProvider));
    // Needs only the Context provider.
    this.nfcLibNfcSourceProvider = DoubleCheck.provider(NfcLibNfcSource_Factory.create(providesContext$partners_releaseProvider));
    // The workflow factories come last because they read source providers. The argument order,
    // MonCompte then Hofund, has to match the parameter order of this create method.
    this.accountWorkflowFactoryProvider = DoubleCheck.provider(
        AccountWorkflowFactory_Factory.create(
            monCompteAccountSourceProvider, hofundAccountSourceProvider));
    // The widest dependency list in this component: Context, Gson and four sources, so all of
    // those must already be assigned. The order of the six arguments has to match the create
    // method's parameters.
    this.bookWorkflowFactoryProvider = DoubleCheck.provider(BookWorkflowFactory_Factory.create(
        providesContext$partners_releaseProvider,
        provideGson$partners_releaseProvider,
        hermaasBookSourceProvider,
        hofundAccountSourceProvider,
        monCompteAccountSourceProvider,
        ccmBookSourceProvider));
    // Reads only the NFC source provider assigned above.
    this.nfcWorkflowFactoryProvider = DoubleCheck.provider(
        NfcWorkflowFactory_Factory.create(nfcLibNfcSourceProvider));
    // Reads only the CcmTicketSource provider assigned above.
    this.ticketWorkflowFactoryProvider = DoubleCheck.provider(
        TicketWorkflowFactory_Factory.create(ccmTicketSourceProvider));
  }

  // Partners gets every source directly rather than through a workflow factory. Because the
  // providers are shared, these are the same source objects that the workflow factories obtain
  // from the same providers.
  @Override
  public void inject(Partners partners) {
    injectPartners(partners);
  }

  // The account overrides from here to inject(User) all route to helpers that set one value, the
  // cached AccountWorkflowFactory.
  @Override
  public void inject(AccountProviderUrl accountProviderUrl) {
    injectAccountProviderUrl(accountProviderUrl);
  }

  @Override
  public void inject(Authenticate authenticate) {
    injectAuthenticate(authenticate);
  }

  @Override
  public void inject(CreateAccount createAccount) {
    injectCreateAccount(createAccount);
  }

  @Override
  public void inject(FetchUserInfo fetchUserInfo) {
    injectFetchUserInfo(fetchUserInfo);
  }

  @Override
  public void inject(IsAnonymous isAnonymous) {
    injectIsAnonymous(isAnonymous);
  }

  @Override
  public void inject(IsLogged isLogged) {
    injectIsLogged(isLogged);
  }

  @Override
  public void inject(Logout logout) {
    injectLogout(logout);
  }

  @Override
  public void inject(ResetPassword resetPassword) {
    injectResetPassword(resetPassword);
  }

  @Override
  public void inject(SetOldAccount setOldAccount) {
    injectSetOldAccount(setOldAccount);
  }

  @Override
  public void inject(UpdateInfo updateInfo) {
    injectUpdateInfo(updateInfo);
  }

  @Override
  public void inject(UpdatePassword updatePassword) {
    injectUpdatePassword(updatePassword);
  }

  @Override
  public void inject(User user) {
    injectUser(user);
  }

  // The book overrides from here to inject(UnbindBookService) all route to helpers that set the
  // cached BookWorkflowFactory.
  @Override
  public void inject(AddToCart addToCart) {
    injectAddToCart(addToCart);
  }

  @Override
  public void inject(BindBookService bindBookService) {
    injectBindBookService(bindBookService);
  }

  @Override
  public void inject(BookServiceIsBound bookServiceIsBound) {
    injectBookServiceIsBound(bookServiceIsBound);
  }

  @Override
  public void inject(Cart cart) {
    injectCart(cart);
  }

  @Override
  public void inject(CartTotalPrice cartTotalPrice) {
    injectCartTotalPrice(cartTotalPrice);
  }

  @Override
  public void inject(CartTotalVat cartTotalVat) {
    injectCartTotalVat(cartTotalVat);
  }

  @Override
  public void inject(DropCart dropCart) {
    injectDropCart(dropCart);
  }

  @Override
  public void inject(EditInCart editInCart) {
    injectEditInCart(editInCart);
  }

  @Override
  public void inject(GetOrders getOrders) {
    injectGetOrders(getOrders);
  }

  @Override
  public void inject(GetOffers getOffers) {
    injectGetOffers(getOffers);
  }

  @Override
  public void inject(ValidateCart validateCart) {
    injectValidateCart(validateCart);
  }

  // GetTicketPrices is wired with the book workflow factory, not the ticket workflow factory, as
  // its helper below shows.
  @Override
  public void inject(GetTicketPrices getTicketPrices) {
    injectGetTicketPrices(getTicketPrices);
  }

  @Override
  public void inject(HasOffersTimedOut hasOffersTimedOut) {
    injectHasOffersTimedOut(hasOffersTimedOut);
  }

  @Override
  public void inject(OfferDetails offerDetails) {
    injectOfferDetails(offerDetails);
  }

  @Override
  public void inject(PaymentBaseUrl paymentBaseUrl) {
    injectPaymentBaseUrl(paymentBaseUrl);
  }

  @Override
  public void inject(GetPayInfo getPayInfo) {
    injectGetPayInfo(getPayInfo);
  }

  @Override
  public void inject(Purchase purchase) {
    injectPurchase(purchase);
  }

  @Override
  public void inject(RemoveFromCart removeFromCart) {
    injectRemoveFromCart(removeFromCart);
  }

  @Override
  public void inject(ResetShopData resetShopData) {
    injectResetShopData(resetShopData);
  }

  @Override
  public void inject(UnbindBookService unbindBookService) {
    injectUnbindBookService(unbindBookService);
  }

  // The NFC overrides from here to inject(UnregisterInstallBroadcast) all route to helpers that
  // set the cached NfcWorkflowFactory.
  @Override
  public void inject(BindNfcService bindNfcService) {
    injectBindNfcService(bindNfcService);
  }

  @Override
  public void inject(CheckEligibility checkEligibility) {
    injectCheckEligibility(checkEligibility);
  }

  @Override
  public void inject(InstallCardlet installCardlet) {
    injectInstallCardlet(installCardlet);
  }

  @Override
  public void inject(IsNfcAgentInstalled isNfcAgentInstalled) {
    injectIsNfcAgentInstalled(isNfcAgentInstalled);
  }

  @Override
  public void inject(IsCardletInstalled isCardletInstalled) {
    injectIsCardletInstalled(isCardletInstalled);
  }

  @Override
  public void inject(IsNfcEnabled isNfcEnabled) {
    injectIsNfcEnabled(isNfcEnabled);
  }

  @Override
  public void inject(OpenStore openStore) {
    injectOpenStore(openStore);
  }

  @Override
  public void inject(PrepareCardletInstallation prepareCardletInstallation) {
    injectPrepareCardletInstallation(prepareCardletInstallation);
  }

  @Override
  public void inject(RegisterInstallBroadcast registerInstallBroadcast) {
    injectRegisterInstallBroadcast(registerInstallBroadcast);
  }

  @Override
  public void inject(ShouldCheckEligibility shouldCheckEligibility) {
    injectShouldCheckEligibility(shouldCheckEligibility);
  }

  @Override
  public void inject(UnbindNfcService unbindNfcService) {
    injectUnbindNfcService(unbindNfcService);
  }

  @Override
  public void inject(UnregisterInstallBroadcast unregisterInstallBroadcast) {
    injectUnregisterInstallBroadcast(unregisterInstallBroadcast);
  }

  // The ticket overrides from here to the end of the list all route to helpers that set the cached
  // TicketWorkflowFactory.
  @Override
  public void inject(CreateProfile createProfile) {
    injectCreateProfile(createProfile);
  }

  @Override
  public void inject(DownloadRemoteProfile downloadRemoteProfile) {
    injectDownloadRemoteProfile(downloadRemoteProfile);
  }

  @Override
  public void inject(GetCardContent getCardContent) {
    injectGetCardContent(getCardContent);
  }

  @Override
  public void inject(GetCardInformation getCardInformation) {
    injectGetCardInformation(getCardInformation);
  }

  @Override
  public void inject(GetLoadingSessionId getLoadingSessionId) {
    injectGetLoadingSessionId(getLoadingSessionId);
  }

  @Override
  public void inject(GetSeTarget getSeTarget) {
    injectGetSeTarget(getSeTarget);
  }

  @Override
  public void inject(PrepareProfileCreation prepareProfileCreation) {
    injectPrepareProfileCreation(prepareProfileCreation);
  }

  @Override
  public void inject(SetLoadingSessionId setLoadingSessionId) {
    injectSetLoadingSessionId(setLoadingSessionId);
  }

  @Override
  public void inject(RemoveLoadingSessionId removeLoadingSessionId) {
    injectRemoveLoadingSessionId(removeLoadingSessionId);
  }

  @Override
  public void inject(UploadProductIntoSe uploadProductIntoSe) {
    injectUploadProductIntoSe(uploadProductIntoSe);
  }

  // The get() calls run in the order written. Whichever call comes first on a given provider
  // creates that value, and later calls, here or in any other helper, return the same object.
  // Injecting a second Partners instance therefore gives it the same six source objects.
  private Partners injectPartners(Partners instance) {
    Partners_MembersInjector.injectCcmBookSource(instance, ccmBookSourceProvider.get());
    Partners_MembersInjector.injectCcmTicketSource(instance, ccmTicketSourceProvider.get());
    Partners_MembersInjector.injectHermaasBookSource(instance, hermaasBookSourceProvider.get());
    Partners_MembersInjector.injectHofundAccountSource(instance, hofundAccountSourceProvider.get());
    Partners_MembersInjector.injectMonCompteAccountSource(instance, monCompteAccountSourceProvider.get());
    Partners_MembersInjector.injectNfcLibNfcSource(instance, nfcLibNfcSourceProvider.get());
    // The public inject method discards this returned reference; the target is changed in place.
    return instance;
  }

  // Every account helper sets the same AccountWorkflowFactory object. For example, if Authenticate
  // and then Logout are injected, in either order, both end up referring to one factory, so any
  // state that factory keeps is seen by both.
  private AccountProviderUrl injectAccountProviderUrl(AccountProviderUrl instance) {
    AccountProviderUrl_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  // Same shared account factory as the helper above; injecting the same Authenticate twice sets
  // the field again to the identical object.
  private Authenticate injectAuthenticate(Authenticate instance) {
    Authenticate_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private CreateAccount injectCreateAccount(CreateAccount instance) {
    CreateAccount_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private FetchUserInfo injectFetchUserInfo(FetchUserInfo instance) {
    FetchUserInfo_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private IsAnonymous injectIsAnonymous(IsAnonymous instance) {
    IsAnonymous_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private IsLogged injectIsLogged(IsLogged instance) {
    IsLogged_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private Logout injectLogout(Logout instance) {
    Logout_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private ResetPassword injectResetPassword(ResetPassword instance) {
    ResetPassword_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private SetOldAccount injectSetOldAccount(SetOldAccount instance) {
    SetOldAccount_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private UpdateInfo injectUpdateInfo(UpdateInfo instance) {
    UpdateInfo_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  private UpdatePassword injectUpdatePassword(UpdatePassword instance) {
    UpdatePassword_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  // User is the last account helper and takes the same cached factory as the other account
  // helpers.
  private User injectUser(User instance) {
    User_MembersInjector.injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
    return instance;
  }

  // Every book helper sets the same BookWorkflowFactory object. So AddToCart, Cart, CartTotalPrice
  // and RemoveFromCart all refer to one factory, whatever order they are injected in.
  private AddToCart injectAddToCart(AddToCart instance) {
    AddToCart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private BindBookService injectBindBookService(BindBookService instance) {
    BindBookService_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private BookServiceIsBound injectBookServiceIsBound(BookServiceIsBound instance) {
    BookServiceIsBound_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // Cart shares its factory with the other cart interactors, so reading the cart and changing it
  // go through the same factory object.
  private Cart injectCart(Cart instance) {
    Cart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // Both cart total helpers, price here and VAT below, take the same cached factory as the cart
  // interactors.
  private CartTotalPrice injectCartTotalPrice(CartTotalPrice instance) {
    CartTotalPrice_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private CartTotalVat injectCartTotalVat(CartTotalVat instance) {
    CartTotalVat_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private DropCart injectDropCart(DropCart instance) {
    DropCart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private EditInCart injectEditInCart(EditInCart instance) {
    EditInCart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private GetOrders injectGetOrders(GetOrders instance) {
    GetOrders_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private GetOffers injectGetOffers(GetOffers instance) {
    GetOffers_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private ValidateCart injectValidateCart(ValidateCart instance) {
    ValidateCart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // Despite its name, GetTicketPrices is given the book workflow factory; the ticket workflow
  // factory is not used here.
  private GetTicketPrices injectGetTicketPrices(GetTicketPrices instance) {
    GetTicketPrices_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private HasOffersTimedOut injectHasOffersTimedOut(HasOffersTimedOut instance) {
    HasOffersTimedOut_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private OfferDetails injectOfferDetails(OfferDetails instance) {
    OfferDetails_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // PaymentBaseUrl also takes the book factory, in contrast to AccountProviderUrl, which takes the
  // account factory.
  private PaymentBaseUrl injectPaymentBaseUrl(PaymentBaseUrl instance) {
    PaymentBaseUrl_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private GetPayInfo injectGetPayInfo(GetPayInfo instance) {
    GetPayInfo_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private Purchase injectPurchase(Purchase instance) {
    Purchase_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private RemoveFromCart injectRemoveFromCart(RemoveFromCart instance) {
    RemoveFromCart_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // ResetShopData shares the book factory with every other shop interactor, so whatever that
  // factory holds is common to all of them.
  private ResetShopData injectResetShopData(ResetShopData instance) {
    ResetShopData_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  private UnbindBookService injectUnbindBookService(UnbindBookService instance) {
    UnbindBookService_MembersInjector.injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
    return instance;
  }

  // Every NFC helper sets the same NfcWorkflowFactory object, whose only dependency is
  // NfcLibNfcSource. Its first get() happens in whichever NFC helper is called first.
  private BindNfcService injectBindNfcService(BindNfcService instance) {
    BindNfcService_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private CheckEligibility injectCheckEligibility(CheckEligibility instance) {
    CheckEligibility_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  // InstallCardlet, PrepareCardletInstallation and IsCardletInstalled all share the one NFC
  // factory, so preparation and installation go through the same object.
  private InstallCardlet injectInstallCardlet(InstallCardlet instance) {
    InstallCardlet_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private IsNfcAgentInstalled injectIsNfcAgentInstalled(IsNfcAgentInstalled instance) {
    IsNfcAgentInstalled_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private IsCardletInstalled injectIsCardletInstalled(IsCardletInstalled instance) {
    IsCardletInstalled_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private IsNfcEnabled injectIsNfcEnabled(IsNfcEnabled instance) {
    IsNfcEnabled_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private OpenStore injectOpenStore(OpenStore instance) {
    OpenStore_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private PrepareCardletInstallation injectPrepareCardletInstallation(
      PrepareCardletInstallation instance) {
    PrepareCardletInstallation_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  // The register and unregister broadcast helpers receive the same NFC factory object, so both
  // refer to the same factory.
  private RegisterInstallBroadcast injectRegisterInstallBroadcast(RegisterInstallBroadcast instance) {
    RegisterInstallBroadcast_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private ShouldCheckEligibility injectShouldCheckEligibility(ShouldCheckEligibility instance) {
    ShouldCheckEligibility_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private UnbindNfcService injectUnbindNfcService(UnbindNfcService instance) {
    UnbindNfcService_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  private UnregisterInstallBroadcast injectUnregisterInstallBroadcast(
      UnregisterInstallBroadcast instance) {
    UnregisterInstallBroadcast_MembersInjector.injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
    return instance;
  }

  // Every ticket helper sets the same TicketWorkflowFactory object, whose only dependency is
  // CcmTicketSource, the same source Partners receives.
  private CreateProfile injectCreateProfile(CreateProfile instance) {
    CreateProfile_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private DownloadRemoteProfile injectDownloadRemoteProfile(DownloadRemoteProfile instance) {
    DownloadRemoteProfile_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private GetCardContent injectGetCardContent(GetCardContent instance) {
    GetCardContent_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private GetCardInformation injectGetCardInformation(GetCardInformation instance) {
    GetCardInformation_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  // The get, set and remove loading session helpers all share the one ticket factory object.
  private GetLoadingSessionId injectGetLoadingSessionId(GetLoadingSessionId instance) {
    GetLoadingSessionId_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private GetSeTarget injectGetSeTarget(GetSeTarget instance) {
    GetSeTarget_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private PrepareProfileCreation injectPrepareProfileCreation(PrepareProfileCreation instance) {
    PrepareProfileCreation_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private SetLoadingSessionId injectSetLoadingSessionId(SetLoadingSessionId instance) {
    SetLoadingSessionId_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  private RemoveLoadingSessionId injectRemoveLoadingSessionId(RemoveLoadingSessionId instance) {
    RemoveLoadingSessionId_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  // The last ticket helper takes the same cached factory as the others.
  private UploadProductIntoSe injectUploadProductIntoSe(UploadProductIntoSe instance) {
    UploadProductIntoSe_MembersInjector.injectTicketWorkflowFactory(instance, ticketWorkflowFactoryProvider.get());
    return instance;
  }

  // Collects the single required module before the component is created; build can be called more
  // than once.
  public static final class Builder {
    /**
     * Stays null until partnersModule(...) is called, and build checks for that.
     */
    private PartnersModule partnersModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException straight away, so the fault surfaces at this
     * call rather than later in build. Calling it twice keeps the last module.
     */
    public Builder partnersModule(PartnersModule partnersModule) {
      this.partnersModule = Preconditions.checkNotNull(partnersModule);
      return this;
    }

    /**
     * If partnersModule(...) was never called, checkBuilderRequirement throws
     * IllegalStateException naming PartnersModule. Each successful call creates a new component
     * with its own DoubleCheck providers, so values cached by one component are never reused by
     * another, even when both were built from the same module.
     */
    public PartnersComponent build() {
      Preconditions.checkBuilderRequirement(partnersModule, PartnersModule.class);
      return new DaggerPartnersComponent(partnersModule);
    }
  }
}
