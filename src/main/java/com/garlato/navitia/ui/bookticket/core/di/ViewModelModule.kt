/*
 * Gathers the ticket screens' view models into a Dagger multibound map keyed by view-model class,
 * and exposes ViewModelFactory under the ViewModelProvider.Factory type. Each @Binds @IntoMap
 * method adds one entry: the key comes from @ViewModelKey, and the value is the view model as
 * built by the graph. Because the methods are abstract @Binds, no instance of this module is ever
 * created.
 */
package com.garlato.navitia.ui.bookticket.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garlato.navitia.sdk.engine.design.di.ViewModelFactory
import com.garlato.navitia.sdk.engine.design.di.ViewModelKey
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddViewModel
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Anything that asks the graph for ViewModelProvider.Factory receives ViewModelFactory, which
     * Dagger must itself be able to construct.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    // ---------------------------------------------------------------
    // Payment
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(BookPaymentViewModel::class)
    abstract fun bindsBookPaymentViewModel(bookPaymentViewModel: BookPaymentViewModel): ViewModel

    // ---------------------------------------------------------------
    // Shop
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(BookShopViewModel::class)
    abstract fun bindsBookShopViewModel(bookShopViewModel: BookShopViewModel): ViewModel

    // ---------------------------------------------------------------
    // The ticket
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(BookTicketLoaderViewModel::class)
    abstract fun bindsBookTicketViewModel(bookTicketLoaderViewModel: BookTicketLoaderViewModel): ViewModel

    // ---------------------------------------------------------------
    // Profile
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(ProfileAddViewModel::class)
    abstract fun bindsProfileAddViewModel(profileAddViewModel: ProfileAddViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileAuthenticationViewModel::class)
    abstract fun bindsProfileAuthenticationViewModel(profileAuthenticationViewModel: ProfileAuthenticationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HouseholdAllowanceViewModel::class)
    abstract fun bindsHouseholdAllowanceViewModel(householdAllowanceViewModel: HouseholdAllowanceViewModel): ViewModel

    /**
     * Only the view models bound in this module are in the map. A class with no entry here cannot
     * be looked up by its key, even if its fragment has an inject method in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProofAddViewModel::class)
    abstract fun bindsProofAddViewModel(proofAddViewModel: ProofAddViewModel): ViewModel

    // ---------------------------------------------------------------
    // NFC
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(NfcErrorViewModel::class)
    abstract fun bindsNfcErrorViewModel(nfcErrorViewModel: NfcErrorViewModel): ViewModel

    // ---------------------------------------------------------------
    // Tickets
    // ---------------------------------------------------------------
    @Binds
    @IntoMap
    @ViewModelKey(TicketListViewModel::class)
    abstract fun bindsTicketViewModel(ticketListViewModel: TicketListViewModel): ViewModel
}
