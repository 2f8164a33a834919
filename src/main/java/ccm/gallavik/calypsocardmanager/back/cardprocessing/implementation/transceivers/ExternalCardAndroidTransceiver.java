/*
 * Exchanges APDUs with a contactless card through Android's IsoDep technology. The constructor
 * takes a Tag, fetches its IsoDep and connects at once; open reconnects only when isReady reports
 * no connection, and close releases it. Every transceive variant, and stall, ends in
 * transceive(byte[]). That method checks that IsoDep exists and that the NFC adapter is enabled
 * before each exchange, times the exchange with TimeMonitor, and turns any failure into an
 * Exception whose message starts with UNAVAILABLE_TARGET.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;

public class ExternalCardAndroidTransceiver implements Transceiver {
    /**
     * Sent by stall as an ordinary APDU; its response is discarded.
     */
    private static final byte[] stallCommand = { (byte)0xCF, (byte)0x1, (byte)0x0,(byte)0x0, (byte)0x0 };

    private Context context = null;
    /**
     * Public and mutable so callers can reach the tag and IsoDep directly; both stay null when the
     * transceiver is built without a tag.
     */
    public IsoDep mIsoDep = null;
    public Tag mTag = null;

    ExternalCardAndroidTransceiver(Tag tag, Context context){
        D.c("CONT", 8,"transceiver construction " + tag);
        // Only the application context is kept, so the transceiver does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        // Without a tag, mIsoDep stays null, isReady is false and transceive throws.
        if(tag == null)
            return;

        this.mTag = tag;

        // IsoDep.get returns null for a tag lacking IsoDep, and the factory checks the tech list
        // first. A failed connect is only logged, which leaves isReady false until open succeeds.
        this.mIsoDep = IsoDep.get(tag);

        try {
            this.mIsoDep.connect();
        } catch (Exception e) {
            D.x("ExternalCardAndroidTransceiver",getClass(),e);
        }
    }

    /**
     * Checked on every exchange, so switching NFC off between calls makes the next transceive fail
     * before IsoDep is touched.
     */
    private boolean isNfcEnabled(Context context) {
        if(context == null)
            return false;

        NfcManager nfcManager = (NfcManager)context.getSystemService(Context.NFC_SERVICE);
        if(nfcManager == null)
            return false;

        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    public void close() throws Exception {
        if(this.mIsoDep == null)
            return;

        this.mIsoDep.close();
    }

    @Override
    public boolean isReady() {
        return this.mIsoDep != null && this.mIsoDep.isConnected();
    }

    /**
     * Keeps the IsoDep connected in the constructor. Otherwise fetches IsoDep again and connects it.
     */
    @Override
    public void open() throws Exception {
        if(this.isReady())
            return;
        // Fetches a fresh IsoDep from the stored tag. If that yields null, the call returns
        // without connecting and isReady stays false.
        this.mIsoDep = IsoDep.get(this.mTag);
        if(this.mIsoDep != null)
            this.mIsoDep.connect();
    }

    @Override
    public void stall() throws Exception {
        this.transceive(this.stallCommand);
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
        // transceiveTime and cardTime are ended on each path, including both early throws and the
        // catch block, so no start is left open in the monitor.
        TimeMonitor.getInstance().start("transceiveTime");

        if(this.mIsoDep == null) {
            TimeMonitor.getInstance().end("transceiveTime");
            throw new Exception("UNAVAILABLE_TARGET : isoDep is null");
        }

        if(!this.isNfcEnabled(this.context)) {
            TimeMonitor.getInstance().end("transceiveTime");
            throw new Exception("UNAVAILABLE_TARGET : NFC is not activated");
        }

        try {
            /* Start = timing monitor*/
            TimeMonitor.getInstance().start("cardTime");
            byte[] response = this.mIsoDep.transceive(apdu);
            TimeMonitor.getInstance().end("cardTime");
            /* End - timing monitor*/

            TimeMonitor.getInstance().end("transceiveTime");
            return response;

        } catch(Exception e) {
            TimeMonitor.getInstance().end("cardTime");
            Exception e2 = new Exception("UNAVAILABLE_TARGET : "+e.getMessage()+" ");
            TimeMonitor.getInstance().end("transceiveTime");
            throw e2;
        }
    }

    /**
     * The sApdu and String variants only convert formats around transceive, so they throw the same
     * UNAVAILABLE_TARGET exceptions.
     */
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
