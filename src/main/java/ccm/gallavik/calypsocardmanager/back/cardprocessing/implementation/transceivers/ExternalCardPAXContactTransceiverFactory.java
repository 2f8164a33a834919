/*
 * Creates an ExternalCardPAXContactTransceiver, handing it the PAX IIcc only when the discovered
 * object wraps one and reports target type 0.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.pax.dal.IIcc;

public class ExternalCardPAXContactTransceiverFactory extends TransceiverFactory {
    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context,Object... options) throws Exception {
        // In any other case icc stays null and a transceiver is still returned. That transceiver
        // throws UNAVAILABLE_TARGET on open, close or transceive, and reports not ready.
        IIcc icc = null;
        // target type 0: contact external card
        if(discoveredObject != null && discoveredObject.getDiscoveredNativeObject() instanceof IIcc && discoveredObject.getTargetType() == 0)
            icc = (IIcc) discoveredObject.getDiscoveredNativeObject();

        ExternalCardPAXContactTransceiver transceiver = new ExternalCardPAXContactTransceiver(icc,context);

        return transceiver;
    }
}
