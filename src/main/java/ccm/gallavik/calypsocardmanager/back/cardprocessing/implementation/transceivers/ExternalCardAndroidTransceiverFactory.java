/*
 * Creates an ExternalCardAndroidTransceiver, first checking that a discovered Android Tag offers
 * the IsoDep technology.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class ExternalCardAndroidTransceiverFactory extends TransceiverFactory {
    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... options) throws Exception {
        boolean mandatoryTechFound = false;

        D.c("CREATEEXTERNALTRANSCEIVER",4,"checking params");
        Tag tag = null;
        // A null object, or a native object that is not a Tag, leaves tag null. That is not an
        // error here: the result is a transceiver with no IsoDep, which throws on transceive.
        if(discoveredObject != null && discoveredObject.getDiscoveredNativeObject() instanceof Tag) {
            tag = (Tag)discoveredObject.getDiscoveredNativeObject();
        }

        if(tag != null) {
            String[] techs = tag.getTechList();
            for (String tech : techs){

                // Substring match on each tech name; the loop stops at the first match. A tag with
                // no match is refused with UNAVAILABLE_TARGET before any connection is attempted.
                if(tech.contains("android.nfc.tech.IsoDep")) {
                    mandatoryTechFound = true;
                    break;
                }
            }
            if(!mandatoryTechFound)
                throw new Exception("UNAVAILABLE_TARGET: "+ IsoDep.class.getCanonicalName() +" tech was not found in tag, and is mandatory for a calypso transceiver ");

        }

        ExternalCardAndroidTransceiver transceiver = new ExternalCardAndroidTransceiver(tag ,context);

        return transceiver;
    }
}
