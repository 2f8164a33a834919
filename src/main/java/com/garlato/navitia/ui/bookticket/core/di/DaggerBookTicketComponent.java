/*
 * Wires the ticket-booking screens to their dependencies. One instance of this class is built
 * through its Builder from a BookTicketModule and holds a Dagger Provider for each repository type
 * plus one for a Context. Each provider is wrapped in DoubleCheck, so the first get() creates the
 * object and every later get() on that component returns the same one. Each inject method builds a
 * fresh view model for its fragment from new use-case objects and these shared repositories, then
 * passes it to that fragment's members injector. A module must be set on the Builder before
 * build(), and repositories are only created when a view model first needs them.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import android.content.Context;

import com.garlato.navitia.ui.bookticket.core.BookTicketUI;
import com.garlato.navitia.ui.bookticket.data.repository.ExpertAddressRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookBasketRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookPaymentRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookShopRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookTicketLoaderRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersNfcRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersProfileRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersTicketRepository_Factory;
import com.garlato.navitia.ui.bookticket.data.repository.PartnersUserRepository_Factory;
import com.garlato.navitia.ui.bookticket.domain.interactor.AddProfileUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookBillingUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserCreateAnonymousUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserLogoutUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemAddUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemEditUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopCartItemRemoveUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOfferDetailUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopOffersListUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookShopValidateCartUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.BookTicketLoaderUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.FetchAddressUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.IsKnownUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.NfcCardletInstallationUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.NfcEligibilityUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.PrepareProfileCreationUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.TicketUseCase;
import com.garlato.navitia.ui.bookticket.domain.interactor.UserInfoForProfileCreationUseCase;
import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.summary.BookSummaryFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.summary.BookSummaryFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.summary.BookSummaryViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation.NfcInstallationFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation.NfcInstallationFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation.NfcInstallationViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation.NfcPreInstallationFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation.NfcPreInstallationFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation.NfcPreInstallationViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome.NfcWelcomeFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome.NfcWelcomeFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome.NfcWelcomeViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.create.ProfileCreateFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.create.ProfileCreateFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.create.ProfileCreateViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddViewModel;
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListFragment;
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListFragment_MembersInjector;
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from builder().build(). Repository singletons
 * belong to one component instance: two components from two build() calls each create their own
 * repositories, even when both were given the same module.
 */
public final class DaggerBookTicketComponent implements BookTicketComponent {
  private final DaggerBookTicketComponent bookTicketComponent = this;

  /**
   * This and the other provider fields below are assigned once, in initialize() from the
   * constructor, and never reassigned. So every view model this component builds, for any
   * fragment, receives the same repository objects from them.
   */
  private Provider<AddressRepository> provideAddressRepositoryProvider;

  private Provider<BookBasketRepository> provideBookBasketRepositoryProvider;

  private Provider<BookPaymentRepository> provideBookPaymentRepositoryProvider;

  private Provider<BookShopRepository> provideBookShopRepositoryProvider;

  /**
   * Only BookShopViewModel reads this provider, passing the context into its constructor.
   */
  private Provider<Context> provideContextProvider;

  private Provider<BookTicketLoaderRepository> provideBookTicketLoaderRepositoryProvider;

  private Provider<NfcRepository> provideNfcRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<TicketRepository> provideTicketRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Builder.build() is the only caller shown, and it has already rejected a missing module before
   * this runs.
   */
  private DaggerBookTicketComponent(BookTicketModule bookTicketModuleParam) {

    initialize(bookTicketModuleParam);
  }

  /**
   * Each call returns a new Builder with no module set, so a module must be supplied on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider below is built only from the module and its own implementation factory, and none
   * reads another provider. So their order here carries no dependency, and reordering the
   * assignments changes nothing. DoubleCheck makes each one lazy: the module's provide method is
   * not called until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BookTicketModule bookTicketModuleParam) {
    // The basket repository is the most widely shared. The basket, payment, shop, summary and
    // ticket-loader view models all receive it, and BookBillingUseCase receives it too.
    this.provideBookBasketRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideBookBasketRepositoryFactory.create(
                bookTicketModuleParam, PartnersBookBasketRepository_Factory.create()));
    this.provideBookShopRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideBookShopRepositoryFactory.create(
                bookTicketModuleParam, PartnersBookShopRepository_Factory.create()));
    this.provideNfcRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideNfcRepositoryFactory.create(
                bookTicketModuleParam, PartnersNfcRepository_Factory.create()));
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideUserRepositoryFactory.create(
                bookTicketModuleParam, PartnersUserRepository_Factory.create()));
    this.provideBookPaymentRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideBookPaymentRepositoryFactory.create(
                bookTicketModuleParam, PartnersBookPaymentRepository_Factory.create()));
    // Unlike the repositories, the context comes from the module alone, with no implementation
    // factory passed in.
    this.provideContextProvider = DoubleCheck.provider(BookTicketModule_ProvideContextFactory.create(bookTicketModuleParam));
    this.provideBookTicketLoaderRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideBookTicketLoaderRepositoryFactory.create(
                bookTicketModuleParam, PartnersBookTicketLoaderRepository_Factory.create()));
    this.provideTicketRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideTicketRepositoryFactory.create(
                bookTicketModuleParam, PartnersTicketRepository_Factory.create()));
    this.provideProfileRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideProfileRepositoryFactory.create(
                bookTicketModuleParam, PartnersProfileRepository_Factory.create()));
    // The address repository is built from ExpertAddressRepository_Factory, not a Partners one,
    // and its only consumer here is FetchAddressUseCase.
    this.provideAddressRepositoryProvider =
        DoubleCheck.provider(
            BookTicketModule_ProvideAddressRepositoryFactory.create(
                bookTicketModuleParam, ExpertAddressRepository_Factory.create()));
  }

  /**
   * Delegates to injectBookTicketUI, which returns the instance without setting anything on it.
   */
  @Override
  public void inject(BookTicketUI bookTicketUI) {
    injectBookTicketUI(bookTicketUI);
  }

  /**
   * Every inject call builds a new view model. Injecting the same fragment twice gives it two
   * distinct view models in turn, though both hold the same repository objects.
   */
  @Override
  public void inject(BookBasketFragment bookBasketFragment) {
    injectBookBasketFragment(bookBasketFragment);
  }

  @Override
  public void inject(BookPaymentFragment bookPaymentFragment) {
    injectBookPaymentFragment(bookPaymentFragment);
  }

  @Override
  public void inject(BookShopFragment bookShopFragment) {
    injectBookShopFragment(bookShopFragment);
  }

  @Override
  public void inject(BookSummaryFragment bookSummaryFragment) {
    injectBookSummaryFragment(bookSummaryFragment);
  }

  @Override
  public void inject(BookTicketLoaderFragment bookTicketLoaderFragment) {
    injectBookTicketLoaderFragment(bookTicketLoaderFragment);
  }

  @Override
  public void inject(NfcErrorFragment nfcErrorFragment) {
    injectNfcErrorFragment(nfcErrorFragment);
  }

  @Override
  public void inject(NfcInstallationFragment nfcInstallationFragment) {
    injectNfcInstallationFragment(nfcInstallationFragment);
  }

  @Override
  public void inject(NfcPreInstallationFragment nfcPreInstallationFragment) {
    injectNfcPreInstallationFragment(nfcPreInstallationFragment);
  }

  @Override
  public void inject(NfcWelcomeFragment nfcWelcomeFragment) {
    injectNfcWelcomeFragment(nfcWelcomeFragment);
  }

  @Override
  public void inject(HouseholdAllowanceFragment householdAllowanceFragment) {
    injectHouseholdAllowanceFragment(householdAllowanceFragment);
  }

  @Override
  public void inject(ProfileAuthenticationFragment profileAuthenticationFragment) {
    injectProfileAuthenticationFragment(profileAuthenticationFragment);
  }

  @Override
  public void inject(ProfileAddFragment profileAddFragment) {
    injectProfileAddFragment(profileAddFragment);
  }

  @Override
  public void inject(ProfileCreateFragment profileCreateFragment) {
    injectProfileCreateFragment(profileCreateFragment);
  }

  @Override
  public void inject(ProofAddFragment proofAddFragment) {
    injectProofAddFragment(proofAddFragment);
  }

  @Override
  public void inject(ProfilePreviewFragment profilePreviewFragment) {
    injectProfilePreviewFragment(profilePreviewFragment);
  }

  @Override
  public void inject(TicketListFragment ticketListFragment) {
    injectTicketListFragment(ticketListFragment);
  }

  /**
   * Use-case methods like this one return a new use case on each call; only the repository passed
   * in is shared through the DoubleCheck provider.
   */
  private BookBillingUseCase bookBillingUseCase() {
    return new BookBillingUseCase(provideBookBasketRepositoryProvider.get());
  }

  /**
   * The basket repository reaches this view model twice: directly, and again inside
   * BookBillingUseCase. Both references are the same object because the provider is memoized.
   */
  private BookBasketViewModel bookBasketViewModel() {
    return new BookBasketViewModel(
        provideBookBasketRepositoryProvider.get(),
        bookBillingUseCase(),
        provideBookShopRepositoryProvider.get(),
        provideNfcRepositoryProvider.get(),
        provideUserRepositoryProvider.get());
  }

  /**
   * The payment repository is read only here, so BookPaymentUseCase is its sole consumer among the
   * view models.
   */
  private BookPaymentUseCase bookPaymentUseCase() {
    return new BookPaymentUseCase(provideBookPaymentRepositoryProvider.get());
  }

  /**
   * This and the logout use case below each wrap the same user repository. Each still gets its own
   * use-case object.
   */
  private BookPaymentUserCreateAnonymousUseCase bookPaymentUserCreateAnonymousUseCase() {
    return new BookPaymentUserCreateAnonymousUseCase(provideUserRepositoryProvider.get());
  }

  private BookPaymentUserLogoutUseCase bookPaymentUserLogoutUseCase() {
    return new BookPaymentUserLogoutUseCase(provideUserRepositoryProvider.get());
  }

  /**
   * Payment combines its own use case with the shared basket and shop repositories and the two
   * user use cases. The basket and shop objects it sees are therefore the ones the shop and basket
   * screens also use.
   */
  private BookPaymentViewModel bookPaymentViewModel() {
    return new BookPaymentViewModel(
        bookPaymentUseCase(),
        provideBookBasketRepositoryProvider.get(),
        provideBookShopRepositoryProvider.get(),
        bookPaymentUserCreateAnonymousUseCase(),
        bookPaymentUserLogoutUseCase());
  }

  private BookShopCartItemAddUseCase bookShopCartItemAddUseCase() {
    return new BookShopCartItemAddUseCase(provideBookShopRepositoryProvider.get());
  }

  private BookShopCartItemEditUseCase bookShopCartItemEditUseCase() {
    return new BookShopCartItemEditUseCase(provideBookShopRepositoryProvider.get());
  }

  private BookShopCartItemRemoveUseCase bookShopCartItemRemoveUseCase() {
    return new BookShopCartItemRemoveUseCase(provideBookShopRepositoryProvider.get());
  }

  private BookShopOfferDetailUseCase bookShopOfferDetailUseCase() {
    return new BookShopOfferDetailUseCase(provideBookShopRepositoryProvider.get());
  }

  private BookShopOffersListUseCase bookShopOffersListUseCase() {
    return new BookShopOffersListUseCase(provideBookShopRepositoryProvider.get());
  }

  private BookShopValidateCartUseCase bookShopValidateCartUseCase() {
    return new BookShopValidateCartUseCase(provideBookShopRepositoryProvider.get());
  }

  /**
   * Building this view model calls provideBookShopRepositoryProvider.get() seven times: once in
   * each of the six shop use cases and once directly. All seven calls return one repository
   * object. The basket, NFC and user repositories and the context are added alongside.
   */
  private BookShopViewModel bookShopViewModel() {
    return new BookShopViewModel(
        provideContextProvider.get(),
        provideBookBasketRepositoryProvider.get(),
        bookShopCartItemAddUseCase(),
        bookShopCartItemEditUseCase(),
        bookShopCartItemRemoveUseCase(),
        bookShopOfferDetailUseCase(),
        bookShopOffersListUseCase(),
        provideBookShopRepositoryProvider.get(),
        bookShopValidateCartUseCase(),
        provideNfcRepositoryProvider.get(),
        provideUserRepositoryProvider.get());
  }

  /**
   * Summary takes repositories directly with no use case, so it reads the same basket, shop and
   * user objects the other booking screens hold.
   */
  private BookSummaryViewModel bookSummaryViewModel() {
    return new BookSummaryViewModel(
        provideBookBasketRepositoryProvider.get(),
        provideBookShopRepositoryProvider.get(),
        provideUserRepositoryProvider.get());
  }

  /**
   * The ticket-loader repository is read only by this use case.
   */
  private BookTicketLoaderUseCase bookTicketLoaderUseCase() {
    return new BookTicketLoaderUseCase(provideBookTicketLoaderRepositoryProvider.get());
  }

  private BookTicketLoaderViewModel bookTicketLoaderViewModel() {
    return new BookTicketLoaderViewModel(
        bookTicketLoaderUseCase(),
        provideBookBasketRepositoryProvider.get(),
        provideBookShopRepositoryProvider.get(),
        provideUserRepositoryProvider.get());
  }

  private NfcCardletInstallationUseCase nfcCardletInstallationUseCase() {
    return new NfcCardletInstallationUseCase(provideNfcRepositoryProvider.get());
  }

  /**
   * TicketUseCase is built for both the NFC installation and ticket list view models. Each gets a
   * new instance over the same ticket repository.
   */
  private TicketUseCase ticketUseCase() {
    return new TicketUseCase(provideTicketRepositoryProvider.get());
  }

  /**
   * Combines two NFC-based sources (the cardlet installation use case and the NFC repository
   * itself) with ticket and user access; all three NFC references resolve to one repository
   * object.
   */
  private NfcInstallationViewModel nfcInstallationViewModel() {
    return new NfcInstallationViewModel(
        nfcCardletInstallationUseCase(),
        provideNfcRepositoryProvider.get(),
        ticketUseCase(),
        provideUserRepositoryProvider.get());
  }

  /**
   * Shared by the pre-installation and welcome view models. Each call still makes a new use case,
   * so those two screens do not share eligibility objects, only the NFC repository.
   */
  private NfcEligibilityUseCase nfcEligibilityUseCase() {
    return new NfcEligibilityUseCase(provideNfcRepositoryProvider.get());
  }

  private NfcPreInstallationViewModel nfcPreInstallationViewModel() {
    return new NfcPreInstallationViewModel(
        nfcEligibilityUseCase(),
        provideNfcRepositoryProvider.get());
  }

  private NfcWelcomeViewModel nfcWelcomeViewModel() {
    return new NfcWelcomeViewModel(
        nfcEligibilityUseCase(),
        provideNfcRepositoryProvider.get());
  }

  /**
   * HouseholdAllowance, ProfileCreate and ProofAdd view models each receive their own
   * CreateProfileUseCase. All three wrap the one profile repository.
   */
  private CreateProfileUseCase createProfileUseCase() {
    return new CreateProfileUseCase(provideProfileRepositoryProvider.get());
  }

  private HouseholdAllowanceViewModel householdAllowanceViewModel() {
    return new HouseholdAllowanceViewModel(createProfileUseCase());
  }

  /**
   * This view model takes the user repository directly instead of through a use case.
   */
  private ProfileAuthenticationViewModel profileAuthenticationViewModel() {
    return new ProfileAuthenticationViewModel(provideUserRepositoryProvider.get());
  }

  private AddProfileUseCase addProfileUseCase() {
    return new AddProfileUseCase(provideProfileRepositoryProvider.get());
  }

  /**
   * Pairs a new AddProfileUseCase over the profile repository with the shared user repository.
   */
  private ProfileAddViewModel profileAddViewModel() {
    return new ProfileAddViewModel(addProfileUseCase(), provideUserRepositoryProvider.get());
  }

  private IsKnownUseCase isKnownUseCase() {
    return new IsKnownUseCase(provideUserRepositoryProvider.get());
  }

  private PrepareProfileCreationUseCase prepareProfileCreationUseCase() {
    return new PrepareProfileCreationUseCase(provideProfileRepositoryProvider.get());
  }

  private UserInfoForProfileCreationUseCase userInfoForProfileCreationUseCase() {
    return new UserInfoForProfileCreationUseCase(provideUserRepositoryProvider.get());
  }

  private FetchAddressUseCase fetchAddressUseCase() {
    return new FetchAddressUseCase(provideAddressRepositoryProvider.get());
  }

  /**
   * Draws on three repositories. The profile repository backs create and prepare, the user
   * repository backs isKnown and user info, and the address repository backs the address fetch.
   * This is the only view model that reaches the address repository.
   */
  private ProfileCreateViewModel profileCreateViewModel() {
    return new ProfileCreateViewModel(
        createProfileUseCase(),
        isKnownUseCase(),
        prepareProfileCreationUseCase(),
        userInfoForProfileCreationUseCase(),
        fetchAddressUseCase());
  }

  private ProofAddViewModel proofAddViewModel() {
    return new ProofAddViewModel(createProfileUseCase());
  }

  /**
   * The profile preview reads the book shop repository, not the profile repository, so it sees the
   * same shop object as the booking screens.
   */
  private ProfilePreviewViewModel profilePreviewViewModel() {
    return new ProfilePreviewViewModel(provideBookShopRepositoryProvider.get());
  }

  /**
   * Ticket list shares the NFC and user repositories with the NFC installation screen, and gets a
   * separate TicketUseCase over the same ticket repository.
   */
  private TicketListViewModel ticketListViewModel() {
    return new TicketListViewModel(
        provideNfcRepositoryProvider.get(), ticketUseCase(), provideUserRepositoryProvider.get());
  }

  /**
   * Nothing is injected into BookTicketUI; the instance is returned unchanged.
   */
  private BookTicketUI injectBookTicketUI(BookTicketUI instance) {
    return instance;
  }

  /**
   * The members injector assigns the freshly built view model onto the fragment. The same fragment
   * instance is returned so callers can chain on it.
   */
  private BookBasketFragment injectBookBasketFragment(BookBasketFragment instance) {
    BookBasketFragment_MembersInjector.injectBookBasketViewModel(instance, bookBasketViewModel());
    return instance;
  }

  private BookPaymentFragment injectBookPaymentFragment(BookPaymentFragment instance) {
    BookPaymentFragment_MembersInjector.injectBookPaymentViewModel(instance, bookPaymentViewModel());
    return instance;
  }

  private BookShopFragment injectBookShopFragment(BookShopFragment instance) {
    BookShopFragment_MembersInjector.injectBookShopViewModel(instance, bookShopViewModel());
    return instance;
  }

  private BookSummaryFragment injectBookSummaryFragment(BookSummaryFragment instance) {
    BookSummaryFragment_MembersInjector.injectBookSummaryViewModel(instance, bookSummaryViewModel());
    return instance;
  }

  /**
   * The ticket-loader view model is built here with its use case and the shared basket, shop and
   * user repositories.
   */
  private BookTicketLoaderFragment injectBookTicketLoaderFragment(
      BookTicketLoaderFragment instance) {
    BookTicketLoaderFragment_MembersInjector.injectBookTicketLoaderViewModel(instance, bookTicketLoaderViewModel());
    return instance;
  }

  private NfcErrorFragment injectNfcErrorFragment(NfcErrorFragment instance) {
    // NfcErrorViewModel is constructed with no arguments and reads no provider, so each injection
    // gets an independent instance with no shared repository.
    NfcErrorFragment_MembersInjector.injectNfcErrorViewModel(instance, new NfcErrorViewModel());
    return instance;
  }

  private NfcInstallationFragment injectNfcInstallationFragment(NfcInstallationFragment instance) {
    NfcInstallationFragment_MembersInjector.injectNfcInstallationViewModel(instance, nfcInstallationViewModel());
    return instance;
  }

  /**
   * Pre-installation and welcome screens receive view models with the same constructor inputs,
   * built by separate calls.
   */
  private NfcPreInstallationFragment injectNfcPreInstallationFragment(
      NfcPreInstallationFragment instance) {
    NfcPreInstallationFragment_MembersInjector.injectNfcPreInstallationViewModel(instance, nfcPreInstallationViewModel());
    return instance;
  }

  private NfcWelcomeFragment injectNfcWelcomeFragment(NfcWelcomeFragment instance) {
    NfcWelcomeFragment_MembersInjector.injectNfcWelcomeViewModel(instance, nfcWelcomeViewModel());
    return instance;
  }

  /**
   * The household allowance view model depends only on a new CreateProfileUseCase.
   */
  private HouseholdAllowanceFragment injectHouseholdAllowanceFragment(
      HouseholdAllowanceFragment instance) {
    HouseholdAllowanceFragment_MembersInjector.injectHouseholdAllowanceViewModel(instance, householdAllowanceViewModel());
    return instance;
  }

  private ProfileAuthenticationFragment injectProfileAuthenticationFragment(
      ProfileAuthenticationFragment instance) {
    ProfileAuthenticationFragment_MembersInjector.injectProfileAuthenticationViewModel(instance, profileAuthenticationViewModel());
    return instance;
  }

  private ProfileAddFragment injectProfileAddFragment(ProfileAddFragment instance) {
    ProfileAddFragment_MembersInjector.injectProfileAddViewModel(instance, profileAddViewModel());
    return instance;
  }

  /**
   * Assigns the profile creation view model, the one with the widest set of use cases in this
   * component.
   */
  private ProfileCreateFragment injectProfileCreateFragment(ProfileCreateFragment instance) {
    ProfileCreateFragment_MembersInjector.injectProfileCreateViewModel(instance, profileCreateViewModel());
    return instance;
  }

  private ProofAddFragment injectProofAddFragment(ProofAddFragment instance) {
    ProofAddFragment_MembersInjector.injectProofAddViewModel(instance, proofAddViewModel());
    return instance;
  }

  private ProfilePreviewFragment injectProfilePreviewFragment(ProfilePreviewFragment instance) {
    ProfilePreviewFragment_MembersInjector.injectProfilePreviewViewModel(instance, profilePreviewViewModel());
    return instance;
  }

  /**
   * Assigns a new TicketListViewModel each time the ticket list fragment is injected.
   */
  private TicketListFragment injectTicketListFragment(TicketListFragment instance) {
    TicketListFragment_MembersInjector.injectTicketListViewModel(instance, ticketListViewModel());
    return instance;
  }

  /**
   * Holds the module until build(). The private constructor means builder() is the only way to
   * obtain one.
   */
  public static final class Builder {
    private BookTicketModule bookTicketModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so this method never stores
     * null. Calling it twice keeps the last module passed.
     */
    public Builder bookTicketModule(BookTicketModule bookTicketModule) {
      this.bookTicketModule = Preconditions.checkNotNull(bookTicketModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when no module was set. Each successful
     * call creates a new component with its own providers, so repeated build() calls do not share
     * repository instances.
     */
    public BookTicketComponent build() {
      Preconditions.checkBuilderRequirement(bookTicketModule, BookTicketModule.class);
      return new DaggerBookTicketComponent(bookTicketModule);
    }
  }
}
