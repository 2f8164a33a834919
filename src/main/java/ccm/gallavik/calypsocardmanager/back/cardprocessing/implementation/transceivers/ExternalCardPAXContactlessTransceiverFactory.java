/*
 * Builds an ExternalCardPAXContactlessTransceiver from a discovered object. Its native object
 * becomes the IPicc reader only when it is an IPicc and the target type is 0; in every other case
 * the transceiver gets a null reader, so its open(), close() and transceive() throw.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.pax.dal.IPicc;
import com.gallavik.toolbox.spirtechmodule.utils.D;

//check the transceiver class for details on the behaviour
public class ExternalCardPAXContactlessTransceiverFactory extends TransceiverFactory {

    @Override
    public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Context context, Object... args) throws Exception {

        //context is NOT optional
        if(context==null)throw new Exception("ExternalCardPAXContactlessTransceiverFactory.createTransceiver 2nd arg Context can't be null");

        IPicc picc = null;

        if(discoveredObject!=null)
        {
            // A null native object also fails instanceof and logs this warning, while a null
            // discoveredObject logs nothing.
            if(discoveredObject.getDiscoveredNativeObject() instanceof IPicc==false) D.x("createTransceiver",this.getClass(),null,"warning, native object is not instance of IPicc");
        }

        if(discoveredObject!=null)
        {
            if(discoveredObject.getDiscoveredNativeObject() instanceof IPicc)
            {
                if(discoveredObject.getTargetType()== 0)
                {
                    picc = (IPicc) discoveredObject.getDiscoveredNativeObject();
                }
            }
        }


        return new ExternalCardPAXContactlessTransceiver(picc,context);

    }
}
