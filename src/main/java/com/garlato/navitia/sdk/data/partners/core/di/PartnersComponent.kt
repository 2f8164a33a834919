/*
 * Declares the Dagger component for the partners graph. It is scoped @Singleton and built from
 * PartnersModule, which supplies the Context, Gson, OkHttpClient and BaseSource bindings. Each
 * method is a members-injection entry point: an interactor or the Partners object passes itself
 * in, and Dagger fills its @Inject members from the graph. The overloads differ only by parameter
 * type, so the static type of the argument picks which one runs. Because @Singleton bindings are
 * cached per component instance, every object injected through the same component shares one Gson,
 * one OkHttpClient and one of each source.
 */
package com.garlato.navitia.sdk.data.partners.core.di

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsAnonymous
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsLogged
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout
import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.data.partners.business.account.interactor.User
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BookServiceIsBound
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Cart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalPrice
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalVat
import com.garlato.navitia.sdk.data.partners.business.book.interactor.DropCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.interactor.HasOffersTimedOut
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.data.partners.business.book.interactor.PaymentBaseUrl
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ResetShopData
import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsCardletInstalled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcAgentInstalled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcEnabled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.OpenStore
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.PrepareCardletInstallation
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.ShouldCheckEligibility
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnbindNfcService
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnregisterInstallBroadcast
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetSeTarget
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.RemoveLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [
    (PartnersModule::class)
])
/**
 * Dagger implements this interface. Every inject overload returns Unit and writes into the object
 * passed in, rather than creating a new object.
 */
interface PartnersComponent {

    //Partners
    fun inject(partners: Partners)

    //AccountProviderUrl
    fun inject(accountProviderUrl: AccountProviderUrl)

    fun inject(authenticate: Authenticate)

    /**
     * A call injects only the CreateAccount instance passed in, so each new instance needs its own
     * call. Calling it again on the same instance reassigns the members, but singleton-scoped
     * dependencies resolve to the same objects.
     */
    fun inject(createAccount: CreateAccount)

    //FetchUserInfo
    fun inject(fetchUserInfo: FetchUserInfo)

    //IsAnonymous
    fun inject(isAnonymous: IsAnonymous)

    //IsLogged
    fun inject(isConnected: IsLogged)

    //Logout
    fun inject(logout: Logout)

    //ResetPassword
    fun inject(resetPassword: ResetPassword)

    //SetOldAccount
    fun inject(setOldAccount: SetOldAccount)

    //UpdateInfo
    fun inject(updateInfo: UpdateInfo)

    //UpdatePassword
    fun inject(updatePassword: UpdatePassword)

    //User
    fun inject(user: User)



    //AddToCart
    fun inject(addToCart: AddToCart)

    //BindService
    fun inject(bindBookService: BindBookService)

    //ServiceIsBinded
    fun inject(bookServiceIsBinded: BookServiceIsBound)

    //Cart
    fun inject(cart: Cart)

    //CartTotalPrice
    fun inject(cartTotalPrice: CartTotalPrice)

    //CartTotalVat
    fun inject(cartTotalVat: CartTotalVat)

    //DropCart
    fun inject(dropCart: DropCart)

    //EditInCart
    fun inject(editInCart: EditInCart)

    //GetOffers
    fun inject(getOffers: GetOffers)

    //GetOrders
    fun inject(getOrders: GetOrders)

    //GetPayInfo
    fun inject(ppayInfoGet: GetPayInfo)

    //GetTicketPrices
    fun inject(getTicketPrices: GetTicketPrices)

    //HasOffersTimedOut
    fun inject(hasOffersTimedOut: HasOffersTimedOut)

    //OfferDetails
    fun inject(offerDetails: OfferDetails)

    //PaymentBaseUrl
    fun inject(paymentBaseUrl: PaymentBaseUrl)

    //Purchase
    fun inject(purchase: Purchase)

    //RemoveFromCart
    fun inject(removeFromCart: RemoveFromCart)

    //ShopData Reset
    fun inject(resetShopData: ResetShopData)

    //UnbindService
    fun inject(unbindBookService: UnbindBookService)

    //ValidateCart
    fun inject(validateCart: ValidateCart)



    //BindNfcService
    fun inject(bindNfcService: BindNfcService)

    //CheckEligibility
    fun inject(checkEligibility: CheckEligibility)

    //InstallCardlet
    fun inject(installCardlet: InstallCardlet)

    //IsCardletInstalled
    fun inject(isCardletInstalled: IsCardletInstalled)

    /**
     * The overload is chosen at compile time from the argument's declared type. If an
     * IsNfcAgentInstalled is passed typed as a supertype, another overload is used or the call
     * fails to compile, and members declared only on the subclass are left unset.
     */
    fun inject(isNfcAgentInstalled: IsNfcAgentInstalled)

    //IsNfcEnabled
    fun inject(isNfcEnabled: IsNfcEnabled)

    //OpenStore
    fun inject(openStore: OpenStore)

    //PrepareInstallCardlet
    fun inject(prepareCardletInstallation: PrepareCardletInstallation)

    //RegisterInstallReceiver
    fun inject(registerInstallBroadcast: RegisterInstallBroadcast)

    //ShouldCheckEligibility
    fun inject(shouldCheckEligibility: ShouldCheckEligibility)

    //UnbindNfcService
    fun inject(unbindNfcService: UnbindNfcService)

    //UnregisterInstallReceiver
    fun inject(unregisterInstallBroadcast: UnregisterInstallBroadcast)



    //CreateProfile
    fun inject(createProfile: CreateProfile)

    //DownloadRemoteProfile
    fun inject(downloadRemoteProfile: DownloadRemoteProfile)

    //GetCardContent
    fun inject(getCardContent: GetCardContent)

    //GetCardInformation
    fun inject(getCardInformation: GetCardInformation)

    //GetLoadingSessionId
    fun inject(getLoadingSessionId: GetLoadingSessionId)

    //GetSeTarget
    fun inject(getSeTarget: GetSeTarget)

    /**
     * Any Context reaching PrepareProfileCreation through this graph is the one PartnersModule was
     * constructed with. A new component instance gives its own singletons instead of those of an
     * earlier component.
     */
    fun inject(prepareProfileCreation: PrepareProfileCreation)

    //RemoveLoadingSessionId
    fun inject(removeLoadingSessionId: RemoveLoadingSessionId)

    //SetLoadingSessionId
    fun inject(setLoadingSessionId: SetLoadingSessionId)

    /**
     * An interactor that calls inject(this) needs a matching overload here. Without one, the call
     * does not compile unless a supertype overload matches, in which case only the supertype's
     * members are filled.
     */
    fun inject(uploadProductIntoSe: UploadProductIntoSe)
}
