/*
 * Declares the Dagger graph for the ticket-booking module. BookTicketModule supplies the context,
 * Gson and the repository bindings, and through its includes it also brings the view-model factory
 * and map. Each inject method does members injection on one concrete class and fills that object's
 * @Inject members from this graph. Bindings marked @Singleton are shared only within one instance
 * of this component, so a repository is a single object only while the same component object is
 * reused.
 */
package com.garlato.navitia.ui.bookticket.core.di

import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.summary.BookSummaryFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation.NfcInstallationFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation.NfcPreInstallationFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome.NfcWelcomeFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.create.ProfileCreateFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListFragment
import dagger.Component
import javax.inject.Singleton

/**
 * Only BookTicketModule is listed, and ViewModelModule reaches the graph through that module's
 * includes. BookTicketModule has a constructor parameter, so Dagger needs an instance of it passed
 * in when the component is built.
 */
@Component(modules = arrayOf(BookTicketModule::class))
@Singleton
interface BookTicketComponent {
    fun inject(bookTicketUI: BookTicketUI)

    // ---------------------------------------------------------------
    // Book shop
    // ---------------------------------------------------------------
    fun inject(bookShopFragment: BookShopFragment)

    // ---------------------------------------------------------------
    // Book summary
    // ---------------------------------------------------------------
    fun inject(bookSummaryFragment: BookSummaryFragment)

    // ---------------------------------------------------------------
    // Book basket
    // ---------------------------------------------------------------
    fun inject(bookBasketFragment: BookBasketFragment)

    // ---------------------------------------------------------------
    // Book payment
    // ---------------------------------------------------------------
    fun inject(bookPaymentFragment: BookPaymentFragment)

    // ---------------------------------------------------------------
    // Book ticket
    // ---------------------------------------------------------------
    fun inject(bookTicketLoaderFragment: BookTicketLoaderFragment)

    // ---------------------------------------------------------------
    // Profile
    // ---------------------------------------------------------------
    fun inject(profilePreviewFragment: ProfilePreviewFragment)
    /**
     * A fragment with no method of its own in this interface cannot be injected by this component.
     */
    fun inject(profileAddFragment: ProfileAddFragment)
    fun inject(profileAuthenticationFragment: ProfileAuthenticationFragment)
    fun inject(profileCreateFragment: ProfileCreateFragment)
    fun inject(householdAllowanceFragment: HouseholdAllowanceFragment)
    /**
     * To add a screen, add an inject method here. If the screen's view model comes from the
     * graph's map, it also needs an entry in ViewModelModule.
     */
    fun inject(proofAddFragment: ProofAddFragment)

    // ---------------------------------------------------------------
    // NFC
    // ---------------------------------------------------------------
    fun inject(nfcWelcomeFragment: NfcWelcomeFragment)
    /**
     * The NFC fragments follow the same rule: one method per concrete class, with no shared
     * supertype method.
     */
    fun inject(nfcErrorFragment: NfcErrorFragment)
    fun inject(nfcInstallationFragment: NfcInstallationFragment)
    fun inject(nfcPreInstallationFragment: NfcPreInstallationFragment)

    // ---------------------------------------------------------------
    // Ticket
    // ---------------------------------------------------------------
    fun inject(ticketListFragment: TicketListFragment)
}
