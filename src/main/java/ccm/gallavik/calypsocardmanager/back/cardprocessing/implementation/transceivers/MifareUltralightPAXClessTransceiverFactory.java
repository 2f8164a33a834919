/*
 * Builds a MifareUltralightPAXClessTransceiver, using the discovered native object as its IPicc
 * reader only when it is an IPicc and the target type is 2.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.pax.dal.IPicc;

//check the transceiver class for details on the behaviour
public class MifareUltralightPAXClessTransceiverFactory extends TransceiverFactory
{
    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... args) throws Exception
    {
        //context is NOT optional
        if(context==null)throw new Exception("MifareUltralightPAXClessTransceiverFactory.createTransceiver 2nd arg Context can't be null");

        IPicc object = null;

        if(discoveredObject!=null)
        {
            //check if we have what we need
            object = (discoveredObject.getDiscoveredNativeObject() instanceof IPicc && discoveredObject.getTargetType()== 2)?
                    (IPicc)discoveredObject.getDiscoveredNativeObject(): null;
        }


        // When no reader qualifies, the transceiver is still built with a null IPicc, and its
        // open() then throws UNAVAILABLE_TARGET. The context check above is needed because the
        // constructor calls getApplicationContext() on the context.
        return new MifareUltralightPAXClessTransceiver(object,context);
    }
}
