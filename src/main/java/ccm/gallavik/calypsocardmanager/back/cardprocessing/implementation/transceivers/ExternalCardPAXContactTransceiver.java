/*
 * Exchanges APDUs with a contact card through the PAX IIcc interface, always on slot 0. open
 * initialises the slot, close closes it, and isReady returns the result of detect.
 * transceive(byte[]) requires a non-null IIcc and a successful detect, enables autoResp, sends the
 * command with isoCommand and logs both directions. The other transceive variants convert formats
 * around it.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.pax.dal.IIcc;
import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

public class ExternalCardPAXContactTransceiver implements Transceiver {

    /**
     * Null when the factory found no contact target; open, close and transceive then throw, and
     * isReady is false.
     */
    private IIcc icc;
    private Context context;

    ExternalCardPAXContactTransceiver(IIcc icc,Context context){
        this.icc = icc;
        this.context = context;
    }

    @Override
    public void close() throws Exception {
        if(this.icc == null)
            throw new Exception("UNAVAILABLE_TARGET: ICC native object is null");

        this.icc.close((byte)0);
    }



    @Override
    public boolean isReady() {
        try {
            // Exceptions from detect are logged and reported as not ready rather than thrown.
            return this.icc != null && this.icc.detect((byte)0);
        } catch (Exception e) {
            D.x("isReady",getClass(),e);
            return false;
        }
    }

    @Override
    public void open() throws Exception {
        if(this.icc == null)
            throw new Exception("UNAVAILABLE_TARGET: PAX IIcc native object is null");

        // A null result from init is treated as a failed initialisation.
        if(this.icc.init((byte)0) == null)
            throw new Exception("ICC init returned null");
    }

    /**
     * stall does nothing for this reader.
     */
    @Override
    public void stall() throws Exception {

    }
    @Override
    public byte[] transceive(sApdu apduCommand) throws Exception {
        return this.transceive(apduCommand.bytes);
    }

    @Override
    public byte[] transceive(String apdu) throws Exception {
        return this.transceive(GallavikTools.hexToBytes(apdu));
    }

    @Override
    public byte[] transceive(byte[] apdu) throws Exception {
        if(this.icc == null)
            throw new Exception("UNAVAILABLE_TARGET: ICC native object is null");

        // transceive does not call open itself; it only requires detect to succeed on slot 0.
        if(this.isReady() == false)
            throw new Exception("UNAVAILABLE_TARGET: transceiver not ready");

        // Called outside the try, so an exception here reaches the caller without the
        // UNAVAILABLE_TARGET prefix.
        this.icc.autoResp((byte)0,true);

        try {
            // Each command and response is logged in hex through D.x.
            D.x("transceive",getClass(),null,"IN : "+ GallavikTools.bytesToHex(apdu) +" ");
            byte[] response = this.icc.isoCommand((byte) 0, apdu);
            D.x("transceive",getClass(),null,"OUT : "+ GallavikTools.bytesToHex(response) +" ");

            return response;
        } catch(Exception e) {
            // isoCommand failures are rethrown with the UNAVAILABLE_TARGET prefix and only the
            // caught message.
            throw new Exception("UNAVAILABLE_TARGET : "+e.getMessage()+" ");
        }
    }

    @Override
    public sApdu transceiveToAPDUFormat(sApdu apduCommand) throws Exception {
        return new sApdu(this.transceive(apduCommand));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(String apdu) throws Exception {
        return new sApdu(this.transceive(apdu));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(byte[] apdu) throws Exception {
        return new sApdu(this.transceive(apdu));
    }

    @Override
    public String transceiveToStr(sApdu apdu) throws Exception {
        return GallavikTools.bytesToHex(this.transceive(apdu));
    }

    @Override
    public String transceiveToStr(String apdu) throws Exception {
        return GallavikTools.bytesToHex(this.transceive(apdu));
    }

    @Override
    public String transceiveToStr(byte[] apdu) throws Exception {
        return GallavikTools.bytesToHex(this.transceive(apdu));
    }
}
