/*
 * Builds TicketWorkflowFactory objects: create keeps a provider of CcmTicketSource, and each get
 * call takes one source from it and hands it to newInstance, which runs the constructor.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow;

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketWorkflowFactory_Factory implements Factory<TicketWorkflowFactory> {
    private final Provider<CcmTicketSource> ccmTicketSourceProvider;

    public TicketWorkflowFactory_Factory(Provider<CcmTicketSource> ccmTicketSourceProvider) {
        this.ccmTicketSourceProvider = ccmTicketSourceProvider;
    }

    @Override
    public TicketWorkflowFactory get() {
        // The provider is asked again on every get, and a new TicketWorkflowFactory is created
        // each time; whether the CcmTicketSource inside is shared depends on that provider.
        return newInstance(ccmTicketSourceProvider.get());
    }

    public static TicketWorkflowFactory_Factory create(Provider<CcmTicketSource> ccmTicketSourceProvider) {
        return new TicketWorkflowFactory_Factory(ccmTicketSourceProvider);
    }

    public static TicketWorkflowFactory newInstance(CcmTicketSource ccmTicketSource) {
        return new TicketWorkflowFactory(ccmTicketSource);
    }
}
