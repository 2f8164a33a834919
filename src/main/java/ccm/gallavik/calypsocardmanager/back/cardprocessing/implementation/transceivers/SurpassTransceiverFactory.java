/*
 * Builds a SurpassTransceiver from the discovered object, passing its native object along as the
 * HCE transceiver only when it is of that type and the target type is 3.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

public class SurpassTransceiverFactory extends TransceiverFactory
{
    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... args) throws Exception
    {
        //context is mandatory
        if(context==null) throw new Exception("SurpassTransceiverFactory.createTransceiver 2nd arg Context can't be null");

        // Stays null when nothing qualifies; the SurpassTransceiver is still returned, and its
        // transceive() then throws UNAVAILABLE_TARGET.
        com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver nativeTransceiver = null;

        //check whether we got the native transceiver to instantiate ourr custom one
        if(discoveredObject!=null)
        {
            if(discoveredObject.getDiscoveredNativeObject() instanceof com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver
                    && discoveredObject.getTargetType()==3)
            {
                //lets instantiate it
                nativeTransceiver = (com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver)discoveredObject.getDiscoveredNativeObject();
            }
        }




        // Context is checked above because the SurpassTransceiver constructor calls
        // getApplicationContext() on it.
        return new SurpassTransceiver(context,nativeTransceiver);
    }
}
