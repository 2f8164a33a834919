/*
 * Builds a MifareUltralightAndroidTransceiver from a discovered Android Tag. The tag is taken only
 * when the native object is a Tag and the target type is 2. It must then list a tech containing
 * MifareUltralight or NfcA, or creation fails with UNAVAILABLE_TARGET.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;
import android.nfc.Tag;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

//check the transceiver class for details on the behaviour
public class MifareUltralightAndroidTransceiverFactory extends TransceiverFactory
{
    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... args) throws Exception
    {
        Tag object = null;

        if(discoveredObject!=null)
        {
            //check if we have what we need
            object = (discoveredObject.getDiscoveredNativeObject() instanceof Tag && discoveredObject.getTargetType()== 2)?
                    (Tag)discoveredObject.getDiscoveredNativeObject(): null;
        }

        // The tech check runs only for a tag taken above; with no tag, object stays null and is
        // still passed to the constructor.
        if(object!=null)
        {
            boolean ok = false;

            String[] tech = object.getTechList();
            for(String i : tech)
            {
                // Matches substrings of the tech class names, and the first matching entry ends
                // the scan.
                if(i.contains("android.nfc.tech.MifareUltralight") || i.contains("android.nfc.tech.NfcA"))
                {
                    ok = true;
                    break;
                }
            }

            if(ok==false) throw new Exception("UNAVAILABLE_TARGET: neither android.nfc.tech.MifareUltralight tech nor android.nfc.tech.NfcA tech were found in tag, and they are mandatory for a Mifare transceiver ");

        }

        D.c("MIFARETRANSCEIVERCREATE",4,"we are creating a transceiver for Mifare through usual android API");

        return new MifareUltralightAndroidTransceiver(object,context);
    }
}
