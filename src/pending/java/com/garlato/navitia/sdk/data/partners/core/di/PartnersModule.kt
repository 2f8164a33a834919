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
 * This module holds the Context passed to its constructor, so the component can only be built with
 * an explicit module instance rather than a generated default.
 */
@Module
class PartnersModule(private val context: Context) {

    /**
     * The same Context instance is returned for the component's lifetime. Callers that want to
     * avoid holding an Activity should pass an application context.
     */
    @Singleton
    @Provides
    internal fun providesContext(): Context {
        return context
    }

    /**
     * A single Gson serves every source and configuration class, such as TicketConfiguration.
     */
    @Singleton
    @Provides
    internal fun provideGson(): Gson {
        return Gson()
    }

    @Singleton
    @Provides
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Request line and status only; headers and bodies may carry credentials
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        return httpLoggingInterceptor
    }

    /**
     * The logging interceptor is added as an application interceptor, so it logs each call once,
     * before redirects and retries.
     */
    @Singleton
    @Provides
    internal fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Singleton
    @Provides
    internal fun provideCcmBookSource(ccmBookSource: CcmBookSource): BaseSource {
        return ccmBookSource
    }

    @Singleton
    @Provides
    internal fun provideCcmTicketSource(ccmTicketSource: CcmTicketSource): BaseSource {
        return ccmTicketSource
    }

    @Singleton
    @Provides
    internal fun provideHermaasBookSource(hermaasBookSource: HermaasBookSource): BaseSource {
        return hermaasBookSource
    }

    @Singleton
    @Provides
    internal fun provideHofundAccountSource(hofundAccountSource: HofundAccountSource): BaseSource {
        return hofundAccountSource
    }

    @Singleton
    @Provides
    internal fun provideMonCompteAccountSource(monCompteAccountSource: MonCompteAccountSource): BaseSource {
        return monCompteAccountSource
    }

    @Singleton
    @Provides
    internal fun provideMelrodexNfcSource(nfcLibNfcSource: NfcLibNfcSource): BaseSource {
        return nfcLibNfcSource
    }
}
