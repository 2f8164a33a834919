/*
 * Adapts a native HCE contactless Transceiver to this package's Transceiver interface. open(),
 * close() and stall() do nothing, and isReady() reflects whether HCEManager reports the app as
 * enrolled. All transceive variants reduce to transceive(byte[]), which forwards the bytes to the
 * native transceiver and logs both directions in hex. The sApdu and string variants convert the
 * input or wrap the output around that call.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.gallavik.surpass.api.HCEManager;
import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

public class SurpassTransceiver implements Transceiver
{
    private com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver nativeTransceiver;
    /**
     * Application context, kept so that isReady() can query enrollment without holding the
     * caller's context.
     */
    private Context appContext;

    public SurpassTransceiver(Context context, com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver nativeTransceiver)
    {
        appContext = context.getApplicationContext();
        this.nativeTransceiver = nativeTransceiver;
    }

    @Override
    public void close() throws Exception
    {
        //NOTHING
    }

    @Override
    public boolean isReady()
    {
        return HCEManager.getInstance().isEnrolled(appContext);
    }

    @Override
    public void open() throws Exception
    {
        //NOTHING
    }

    @Override
    public void stall() throws Exception
    {
        //NOTHING
    }

    @Override
    public byte[] transceive(sApdu apdu) throws Exception
    {
        return transceive(apdu.bytes);
    }

    @Override
    public byte[] transceive(String string) throws Exception
    {
        return transceive(GallavikTools.hexToBytes(string));
    }

    //primary, to be used by lower
    @Override
    public byte[] transceive(byte[] bytes) throws Exception
    {
        //we use the native transceiver
        if(nativeTransceiver!=null)
        {
            // Readiness is not consulted here; only a null native transceiver is rejected.
            // Exceptions from the native call propagate as thrown, without an UNAVAILABLE_TARGET
            // wrapper.
            D.x("transceive", this.getClass(), null, "IN : " + GallavikTools.bytesToHex(bytes) + " ");
            byte[] result = nativeTransceiver.transceive(bytes);
            D.x("transceive", this.getClass(), null, "OUT : " + GallavikTools.bytesToHex(result) + " ");
            return result;
        }
        else
        {
            throw new Exception("UNAVAILABLE_TARGET: no surpass native transceiver (null)");
        }
    }

    @Override
    public sApdu transceiveToAPDUFormat(sApdu apdu) throws Exception
    {
        return new sApdu(transceive(apdu));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(String string) throws Exception
    {
        return new sApdu(transceive(string));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(byte[] bytes) throws Exception
    {
        return new sApdu(transceive(bytes));
    }

    @Override
    public String transceiveToStr(sApdu apdu) throws Exception
    {
        return GallavikTools.bytesToHex(transceive(apdu));
    }

    @Override
    public String transceiveToStr(String string) throws Exception
    {
        return GallavikTools.bytesToHex(transceive(string));
    }

    @Override
    public String transceiveToStr(byte[] bytes) throws Exception
    {
        return GallavikTools.bytesToHex(transceive(bytes));
    }

}
