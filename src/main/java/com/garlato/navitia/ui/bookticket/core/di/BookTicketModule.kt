/*
 * Supplies the bindings for the component graph: the Context passed in at construction, one shared
 * Gson, and a link from each domain repository interface to its data-layer class. Every provider
 * is @Singleton, so within one component all users of, for example, BookShopRepository receive the
 * same PartnersBookShopRepository object. The implementation classes are taken from the graph
 * itself, so Dagger must know how to construct each one, either through an @Inject constructor or
 * another binding.
 */
package com.garlato.navitia.ui.bookticket.core.di

import android.content.Context
import com.google.gson.Gson
import com.garlato.navitia.ui.bookticket.data.repository.ExpertAddressRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookBasketRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookPaymentRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookServiceRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookShopRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookTicketLoaderRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersNfcRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersProfileRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersTicketRepository
import com.garlato.navitia.ui.bookticket.data.repository.PartnersUserRepository
import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookServiceRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository
import com.garlato.navitia.ui.bookticket.domain.repository.TicketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The includes pull ViewModelModule into any component that lists this module, so the view-model
 * map and the factory come with it.
 */
@Module(includes = arrayOf(ViewModelModule::class))
class BookTicketModule constructor(val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        // The same object given to the constructor is handed to every consumer for as long as the
        // component lives. The kind of Context passed in therefore decides what the graph keeps a
        // reference to.
        return context
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // A default Gson with no custom adapters. @Singleton makes every injected user share this
        // one instance.
        return Gson()
    }

    @Provides
    @Singleton
    fun provideBookBasketRepository(partnersBookBasketRepository: PartnersBookBasketRepository): BookBasketRepository {
        // The argument is returned unchanged, so the interface resolves to the same object the
        // graph built for the implementation class. Every provider below follows this pattern.
        return partnersBookBasketRepository
    }

    @Provides
    @Singleton
    fun provideBookPaymentRepository(partnersBookPaymentRepository: PartnersBookPaymentRepository): BookPaymentRepository {
        return partnersBookPaymentRepository
    }

    @Provides
    @Singleton
    fun provideBookShopRepository(partnersBookShopRepository: PartnersBookShopRepository): BookShopRepository {
        return partnersBookShopRepository
    }

    @Provides
    @Singleton
    fun provideBookTicketLoaderRepository(partnersBookTicketLoaderRepository: PartnersBookTicketLoaderRepository): BookTicketLoaderRepository {
        return partnersBookTicketLoaderRepository
    }

    @Provides
    @Singleton
    fun provideBookServiceRepository(partnersBookServiceRepository: PartnersBookServiceRepository): BookServiceRepository {
        // Because of scoping, BookServiceRepository and PartnersBookServiceRepository requested
        // within one component both lead to the one cached object.
        return partnersBookServiceRepository
    }

    @Provides
    @Singleton
    fun provideNfcRepository(partnersNfcRepository: PartnersNfcRepository): NfcRepository {
        return partnersNfcRepository
    }
    @Provides
    @Singleton
    fun provideProfileRepository(partnersProfileRepository: PartnersProfileRepository): ProfileRepository {
        return partnersProfileRepository
    }

    @Provides
    @Singleton
    fun provideTicketRepository(partnersTicketRepository: PartnersTicketRepository): TicketRepository {
        return partnersTicketRepository
    }

    @Provides
    @Singleton
    fun provideUserRepository(partnersUserRepository: PartnersUserRepository): UserRepository {
        return partnersUserRepository
    }

    @Provides
    @Singleton
    fun provideAddressRepository(expertAddressRepository: ExpertAddressRepository): AddressRepository {
        // The address interface is the one that maps to ExpertAddressRepository instead of a
        // Partners class.
        return expertAddressRepository
    }

}
