/*
 * Builds CcmTicketSource objects on request: create stores the Context and Gson providers, and
 * each get call reads one value from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CcmTicketSource_Factory implements Factory<CcmTicketSource> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public CcmTicketSource_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CcmTicketSource get() {
        // Every call constructs a new CcmTicketSource and caches nothing, so any sharing of one
        // instance has to come from how the caller scopes or wraps this factory.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static CcmTicketSource_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new CcmTicketSource_Factory(contextProvider, gsonProvider);
    }

    public static CcmTicketSource newInstance(Context context, Gson gson) {
        return new CcmTicketSource(context, gson);
    }
}
