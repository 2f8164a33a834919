/*
 * Builds a Calypso card object with no logging. It reads the server type from the configuration,
 * asks the transceiver factory for a transceiver matching the discovered object, and asks the SAM
 * factory for a SAM of that server type. It then returns an anonymous BasicCalypsoCard that
 * returns those two objects.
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

public class NoNonsenseCalypsoCardFactory extends BasicCardFactory {
    @Override
    public BasicCard createCard(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, android.content.Context context, Object... params) throws Exception {

        // The server type matters only as the argument to SAMFactory.createSAM.
        String serverType = CCMConfigurationObject.getInstance(context).getServerType();



        // The transceiver is requested before the SAM, so a failure here means no SAM is created.
        final Transceiver transceiver = TransceiverFactory.getFactory(context).createTransceiver(discoveredObject, context);



        final SAM sam = SAMFactory.createSAM(context, serverType);


        // Both getters return the final locals captured here, so the card always returns the
        // instances built in this call.
        return new BasicCalypsoCard() {
            @Override
            public Transceiver getTransceiver() {
                return transceiver;
            }

            @Override
            public SAM getSAM() {
                return sam;
            }


        };
    }
}
