/*
 * Exposes an NfcLibNfcSource as a BaseSource through the module method named
 * provideMelrodexNfcSource$partners_release. create stores the module and an NfcLibNfcSource
 * provider; each get pulls one source from the provider, passes it to that module method, and
 * returns the result after a null check. The provider is queried again on every call.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideMelrodexNfcSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<NfcLibNfcSource> nfcLibNfcSourceProvider;

    public PartnersModule_ProvideMelrodexNfcSource$partners_releaseFactory(PartnersModule module,
            Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
        this.module = module;
        this.nfcLibNfcSourceProvider = nfcLibNfcSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The factory's name and the provided type differ: the value fetched here is an
        // NfcLibNfcSource, and the module method decides how it becomes a BaseSource.
        return provideMelrodexNfcSource$partners_release(module, nfcLibNfcSourceProvider.get());
    }

    public static PartnersModule_ProvideMelrodexNfcSource$partners_releaseFactory create(
            PartnersModule module, Provider<NfcLibNfcSource> nfcLibNfcSourceProvider) {
        return new PartnersModule_ProvideMelrodexNfcSource$partners_releaseFactory(module, nfcLibNfcSourceProvider);
    }

    public static BaseSource provideMelrodexNfcSource$partners_release(PartnersModule instance,
            NfcLibNfcSource nfcLibNfcSource) {
        // checkNotNullFromProvides throws NullPointerException when the module yields null, so no
        // null BaseSource is handed to the class being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideMelrodexNfcSource$partners_release(nfcLibNfcSource));
    }
}
