/*
 * Exposes a CcmBookSource as a BaseSource through PartnersModule. get first obtains a
 * CcmBookSource from its provider, then the static helper passes it to the module's
 * provideCcmBookSource$partners_release method and checks the result for null. The module instance
 * and the provider are fixed when create is called and reused for every later get.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideCcmBookSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<CcmBookSource> ccmBookSourceProvider;

    public PartnersModule_ProvideCcmBookSource$partners_releaseFactory(PartnersModule module,
            Provider<CcmBookSource> ccmBookSourceProvider) {
        this.module = module;
        this.ccmBookSourceProvider = ccmBookSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The CcmBookSource is fetched before the module method runs, so any failure while
        // building it surfaces here, before the module sees it.
        return provideCcmBookSource$partners_release(module, ccmBookSourceProvider.get());
    }

    public static PartnersModule_ProvideCcmBookSource$partners_releaseFactory create(PartnersModule module,
            Provider<CcmBookSource> ccmBookSourceProvider) {
        return new PartnersModule_ProvideCcmBookSource$partners_releaseFactory(module, ccmBookSourceProvider);
    }

    public static BaseSource provideCcmBookSource$partners_release(PartnersModule instance,
            CcmBookSource ccmBookSource) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers that depend on a BaseSource never receive null from this path.
        return Preconditions.checkNotNullFromProvides(instance.provideCcmBookSource$partners_release(ccmBookSource));
    }
}
