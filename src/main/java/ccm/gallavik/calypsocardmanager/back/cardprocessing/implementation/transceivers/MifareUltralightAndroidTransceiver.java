/*
 * Drives a tag through Android's NfcA technology as a Transceiver that exchanges raw byte frames;
 * every method that takes or returns an sApdu throws instead. The constructor wraps the Tag with
 * NfcA.get and classifies it into tagKind from the UID and SAK. open() connects NfcA if it is not
 * already connected, isReady() reports that connection, and close() closes it, logging errors
 * instead of throwing them. transceive(byte[]) is the single path to the card, also reached from
 * the hex-string overloads, and it needs NFC enabled on the device as well as a connected NfcA.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.NfcA;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

/**
 *
 * this is for mifare ultralight, which, is different than the "usual" calypso card
 *
 * keep in mind that this implementation rejects any sApdu given to the transceive methods
 */
public class MifareUltralightAndroidTransceiver implements Transceiver
{
    //private fields
    private final NfcA nfcA;
    /**
     * Classification made once in the constructor: KIND_TYPE_ONE, KIND_TYPE_THREE or KIND_UNKNOWN.
     */
    private final int tagKind;
    /**
     * Holds the application context rather than the caller's, and every transceive uses it for the
     * NFC-enabled check.
     */
    private Context context;



    //attr constants
    private static final int KIND_UNKNOWN = -1;
    private static final int KIND_TYPE_ONE = 1;
    private static final int KIND_TYPE_THREE = 3;



    ////////////////////////////////////////////// internal methods ///////////////////////////////////
    //will tell truth or not if nfc is enabled
    private boolean isNfcEnabled(Context context)
    {
        // Returns true only when the context, the NFC system service and the default adapter all
        // exist and the adapter is enabled; any missing piece yields false rather than an
        // exception.
        if(context==null) return false;
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        if(manager==null) return false;
        NfcAdapter adapter = manager.getDefaultAdapter();
        return (adapter == null || !adapter.isEnabled()) ? false : true;
    }






    ////////////////////////////////////////////// constructor ////////////////////////////////////////
    MifareUltralightAndroidTransceiver(Tag tag,Context context)
    {
        nfcA = NfcA.get(tag);
        this.context = context.getApplicationContext();

        byte[] id = nfcA.getTag().getId();
        // Example: a UID starting 0x04 with SAK 0 gives KIND_TYPE_ONE. A UID starting 0x05 whose
        // second byte is 0x7A gives KIND_TYPE_THREE, since 0x7A & 0xF0 is 0x70. Anything else,
        // such as a UID starting 0x04 with SAK 0x08, is KIND_UNKNOWN.
        if(id[0]==0x04 && nfcA.getSak()==0)
        {
            tagKind = KIND_TYPE_ONE;
        }
        else if((id[0]==0x05) && ((id[1] & 0xF0) == 0x70))
        {
            tagKind = KIND_TYPE_THREE;
        }
        else
        {
            tagKind = KIND_UNKNOWN;
        }

    }






    ///////////////////////////////////////////// interface implem ////////////////////////////////////

    @Override
    public void close()
    {
        try
        {
            // Errors on close are logged and swallowed, so this close() never throws.
            nfcA.close();
        } catch (Exception e)
        {
            D.x("close",this.getClass(),e);
        }

    }

    @Override
    public boolean isReady()
    {
        return nfcA != null && nfcA.isConnected();
    }

    @Override
    public void open() throws Exception
    {
        // Connects only when not already connected, so repeated open() calls do not call connect()
        // again.
        if (!nfcA.isConnected())
        {
            nfcA.connect();
        }
    }

    @Override
    public void stall() throws Exception
    {
        //nothing required for now
    }

    @Override
    public byte[] transceive(sApdu apdu) throws Exception
    {
        // Every sApdu overload is rejected; callers must pass raw bytes or a hex string.
        throw new Exception("Mifare does not accept sApdu objects");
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
        // The NFC-enabled check runs first, so a disabled adapter reports that NFC is not
        // available even while NfcA is connected. Failures from nfcA.transceive keep only their
        // message under the UNAVAILABLE_TARGET prefix.
        if(isNfcEnabled(context))
        {
            if(isReady())
            {

                try {
                    byte[] result;
                    D.x("transceive",this.getClass(),null,"IN : " + GallavikTools.bytesToHex(bytes) + " ");
                    result = nfcA.transceive(bytes);
                    D.x("transceive",this.getClass(),null,"OUT : "+GallavikTools.bytesToHex(result)+" ");
                    return result;
                }
                catch(Exception e)
                {
                    throw new Exception("UNAVAILABLE_TARGET : "+e.getMessage()+" ");
                }


            }
            else throw new Exception("UNAVAILABLE_TARGET: MifareUltralightAndroidTransceiver is not ready. Did you call open()?");

        }
        else throw new Exception("UNAVAILABLE_TARGET: NFC is not available.");
    }

    @Override
    public sApdu transceiveToAPDUFormat(sApdu apdu) throws Exception
    {
        throw new Exception("Mifare does not accept sApdu objects");
    }

    @Override
    public sApdu transceiveToSAPDUFormat(String string) throws Exception
    {
        throw new Exception("Mifare does not return sApdu objects");
    }

    @Override
    public sApdu transceiveToSAPDUFormat(byte[] bytes) throws Exception
    {
        throw new Exception("Mifare does not return sApdu objects");
    }

    @Override
    public String transceiveToStr(sApdu apdu) throws Exception
    {
        throw new Exception("Mifare does not accept sApdu objects");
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
