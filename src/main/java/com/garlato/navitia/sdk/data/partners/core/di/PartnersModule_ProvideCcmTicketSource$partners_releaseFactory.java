/*
 * Exposes a CcmTicketSource as a BaseSource through PartnersModule. Each get obtains a
 * CcmTicketSource from the stored provider, hands it to the module's
 * provideCcmTicketSource$partners_release, and checks that the returned BaseSource is not null.
 * create fixes the module and provider once, and every get reuses them.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideCcmTicketSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<CcmTicketSource> ccmTicketSourceProvider;

    public PartnersModule_ProvideCcmTicketSource$partners_releaseFactory(PartnersModule module,
            Provider<CcmTicketSource> ccmTicketSourceProvider) {
        this.module = module;
        this.ccmTicketSourceProvider = ccmTicketSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The provider is consulted on every call, so whether successive BaseSource results wrap
        // the same CcmTicketSource depends on that provider and on the module method.
        return provideCcmTicketSource$partners_release(module, ccmTicketSourceProvider.get());
    }

    public static PartnersModule_ProvideCcmTicketSource$partners_releaseFactory create(PartnersModule module,
            Provider<CcmTicketSource> ccmTicketSourceProvider) {
        return new PartnersModule_ProvideCcmTicketSource$partners_releaseFactory(module, ccmTicketSourceProvider);
    }

    public static BaseSource provideCcmTicketSource$partners_release(PartnersModule instance,
            CcmTicketSource ccmTicketSource) {
        // A null returned by the module method is turned into a NullPointerException right here
        // instead of being passed on to whatever asked for the BaseSource.
        return Preconditions.checkNotNullFromProvides(instance.provideCcmTicketSource$partners_release(ccmTicketSource));
    }
}
