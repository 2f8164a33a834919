package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.cards;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicMifareCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SAM;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.BasicCardFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.SAMFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

/**
 * Builds a BasicMifareCard, not a Calypso card, but wires the transceiver and SAM the same way as
 * the Calypso factories.
 */
public class BasicMifareCardFactory extends BasicCardFactory{


    @Override
    public BasicCard createCard(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, final Context context, Object... params) throws Exception {
        D.c("MIFARECARDCREATION", 4, "we are creating a concrete Mifare Card, which is a BasicMifareCard having a final and concrete Transceiver");

        // first unbox & check params
        D.c("MIFARECARDCREATION", 4, "first unbox & check params");

        // The server type is read first because the SAM chosen below depends on it.
        String serverType = CCMConfigurationObject.getInstance(context).getServerType();



        // So we create the right transceiver, which depends on whether which api we are using to contact actual card
        D.c("MIFARECARDCREATION", 4, "So we create the right transceiver, which depends on whether which api we are using to contact actual card");
        // usual android NFC API? PAX NFC? this decision will be made inside the factory
        D.c("MIFARECARDCREATION", 4, "usual android NFC API? PAX NFC? this decision will be made inside the factory");

        // get our transceiver factory
        final Transceiver transceiver = TransceiverFactory.getFactory(context).createTransceiver(discoveredObject, context);

        // Now create a SAM object for security if needed
        D.c("MIFARECARDCREATION", 4, "Now create a SAM object for security if needed");
        // The SAM is created after the transceiver; a SAM failure here leaves the transceiver
        // created but unused.
        final SAM sam = SAMFactory.createSAM(context, serverType);




        // now we put our special Transceiver, and our SAM into the generalist BasicMifareCard object and we have a usable Mifare Card object
        D.c("TAG", 4, "now we put our special Transceiver, and our SAM into the generalist BasicMifareCard object and we have a usable Mifare Card object");


        // The getters return the captured final transceiver and SAM, so the card keeps the same
        // pair for its whole life.
        return new BasicMifareCard() {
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
