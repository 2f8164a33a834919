/*
 * Builds a Calypso card object for a card reached through a SIM. It reads the server type from the
 * configuration, uses it to build a SAM, and gets a transceiver for the discovered object from the
 * transceiver factory. It returns an anonymous BasicCalypsoCard that hands back that pair. That
 * card does nothing when communication is opened, and on close it cancels and destroys its
 * keep-alive timer.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.cards;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCalypsoCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SAM;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.BasicCardFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.SAMFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class BasicCalypsoSIMCardFactory extends BasicCardFactory {



    @Override
    public BasicCard createCard(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... params) throws Exception {
        D.c("CREATESIMCARD", 4, "we are creating a concrete and usable Calypso SIM Card, which is a BasicCalypsoCard object having a concrete Transceiver & SAM ");

        // checking params
        D.c("CREATESIMCARD", 4, "checking params");

        // The server type from the configuration singleton for this context is used only as the
        // argument to SAMFactory.createSAM below.
        String serverType = CCMConfigurationObject.getInstance(context).getServerType();


        // create a SAM object for security if needed
        D.c("CREATESIMCARD", 4, "create a SAM object for security if needed");
        // The SAM is built before the transceiver, so if createSAM throws, no transceiver is
        // requested and the exception reaches the caller.
        final SAM sam = SAMFactory.createSAM(context, serverType);

        D.c("CREATESIMCARD", 4, "creating the special transceiver towards SIM");
        // get our transceiver factory
        final Transceiver transceiver = TransceiverFactory.getFactory(context).createTransceiver(discoveredObject, context);


        // then create the Calypso Card
        D.c("CREATESIMCARD", 4, "then create the Calypso Card");




        // The anonymous subclass captures the final sam and transceiver, so each card returned
        // keeps the pair made in this call.
        return new BasicCalypsoCard() {
            @Override
            public Transceiver getTransceiver() {
                return transceiver;
            }

            @Override
            public SAM getSAM() {
                return sam;
            }

            // Overridden as a no-op, so opening communication on this card runs no code of its
            // own.
            @Override
            public void initializeCommunication() {
                // do nothing
            }

            /**
             * Cancels the keep-alive timer, if any, and destroys it.
             */
            @Override
            public void closeCommunication() {
                D.c("TAG", 8, "closing communication");
                // When getKeepAliveTimer returns null, only the log line runs, so closing a card
                // that has no timer is harmless.
                if (getKeepAliveTimer() != null) {
                    D.c("TAG", 8, "closing...");
                    getKeepAliveTimer().cancel();
                    destroyTimer();

                }
            }
	
	
          
        };
    }

}
