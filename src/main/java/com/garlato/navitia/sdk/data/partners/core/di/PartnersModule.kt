/*
 * Supplies the partner graph's shared objects: the Context given to the constructor, one Gson, and
 * an OkHttpClient wired with a logging interceptor. All are @Singleton, so each component holds
 * one of each. The last six methods take concrete sources, which Dagger must build through their
 * own injectable constructors, and return them typed as BaseSource.
 */
package com.garlato.navitia.sdk.data.partners.core.di

import android.content.Context
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The module cannot be created by Dagger because of its constructor argument, so the component
 * builder must receive an instance.
 */
@Module
class PartnersModule(private val context: Context) {

    @Singleton
    @Provides
    @JvmName("providesContext\$partners_release")
    internal fun providesContext(): Context {
        // Returns the constructor's Context unchanged, and the component keeps that reference for
        // as long as it lives.
        return context
    }

    @Singleton
    @Provides
    @JvmName("provideGson\$partners_release")
    internal fun provideGson(): Gson {
        return Gson()
    }

    @Singleton
    @Provides
    @JvmName("provideHttpLoggingInterceptor\$partners_release")
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Request line and status only; headers and bodies may carry credentials
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        return httpLoggingInterceptor
    }

    @Singleton
    @Provides
    @JvmName("provideOkHttpClient\$partners_release")
    internal fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // Dagger passes the singleton interceptor from the provider above. addInterceptor
        // registers it as an application interceptor, which sees each call once, before any
        // redirects or retries.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @JvmName("provideCcmBookSource\$partners_release")
    internal fun provideCcmBookSource(ccmBookSource: CcmBookSource): BaseSource {
        return ccmBookSource
    }

    @Singleton
    @Provides
    @JvmName("provideCcmTicketSource\$partners_release")
    internal fun provideCcmTicketSource(ccmTicketSource: CcmTicketSource): BaseSource {
        return ccmTicketSource
    }

    @Singleton
    @Provides
    @JvmName("provideHermaasBookSource\$partners_release")
    internal fun provideHermaasBookSource(hermaasBookSource: HermaasBookSource): BaseSource {
        return hermaasBookSource
    }

    @Singleton
    @Provides
    @JvmName("provideHofundAccountSource\$partners_release")
    internal fun provideHofundAccountSource(hofundAccountSource: HofundAccountSource): BaseSource {
        return hofundAccountSource
    }

    @Singleton
    @Provides
    @JvmName("provideMonCompteAccountSource\$partners_release")
    internal fun provideMonCompteAccountSource(monCompteAccountSource: MonCompteAccountSource): BaseSource {
        return monCompteAccountSource
    }

    @Singleton
    @Provides
    @JvmName("provideMelrodexNfcSource\$partners_release")
    internal fun provideMelrodexNfcSource(nfcLibNfcSource: NfcLibNfcSource): BaseSource {
        return nfcLibNfcSource
    }
}
