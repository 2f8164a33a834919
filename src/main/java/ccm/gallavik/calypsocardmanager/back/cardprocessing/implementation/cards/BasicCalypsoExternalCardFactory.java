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

/**
 * Builds a BasicCalypsoCard for an external card, wiring in a transceiver and a SAM created once
 * per card.
 */
public class BasicCalypsoExternalCardFactory extends BasicCardFactory {


    @Override
    public BasicCard createCard(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, android.content.Context context, Object...params) throws Exception {
        D.c("CREATEEXTERALCARD", 4, "we are creating a concrete and usable Calypso External Card, which is a BasicCalypsoCard object having a concrete Transceiver & SAM");

        // first unbox & check params
        D.c("CREATEEXTERALCARD", 4, "first unbox & check params ");

        // The server type is read before the transceiver is built, because the SAM chosen below
        // depends on it.
        String serverType = CCMConfigurationObject.getInstance(context).getServerType();

        // So we want to create the right transceiver, which depends on which tech we are using to contact actual physical card
        D.c("CREATEEXTERALCARD", 4, "So we want to create the right transceiver, which depends on which tech we are using to contact actual physical card");
        // usual android NFC API? PAX NFC? this decision will be made inside the factory
        D.c("CREATEEXTERALCARD", 4, "usual android NFC API? PAX NFC? this decision will be made inside the factory");

        // get our transceiver factory
        final Transceiver transceiver = TransceiverFactory.getFactory(context).createTransceiver(discoveredObject, context);


        // Now create a SAM object for security if needed
        D.c("CREATEEXTERALCARD", 4, "Now create a SAM object for security if needed");
        // The SAM is built after the transceiver here; if SAM creation throws, the transceiver
        // already made is not handed to any card.
        final SAM sam = SAMFactory.createSAM(context, serverType);




        // now we put our special Transceiver, and our SAM into the generalist BasicCalypsoCard object and we have a usable Calypso Card object
        D.c("CREATEEXTERALCARD", 4, "now we put our special Transceiver, and our SAM into the generalist BasicCalypsoCard object and we have a usable Calypso Card object");



        // The anonymous card captures the final transceiver and SAM, so every call to the getters
        // returns the same instances for this card's life.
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
