/*
 * Sends Calypso APDUs to a SIM through a Melrodex connection, routing each one by the AID of the
 * latest selection. transceive(byte[]) handles two cases. A SELECT by name stores the requested
 * AID in the static selectedAid, resets channels by selecting RT_AID, and then selects an expanded
 * form of that AID. Any other APDU is sent together with the expanded AID of the stored selection.
 * getServiceId and expandAid both classify an AID by the same two prefixes, and the static
 * closeChannel flag, switched by session commands, goes with every send, so this state is shared
 * by all instances. The remaining transceive and transceiveTo variants only convert formats around
 * transceive(byte[]).
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;
import com.melrodex.nfclib.Melrodex;
import com.melrodex.nfclib.response.ApduResponse;
import com.melrodex.nfclib.utils.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transceiver that sends APDUs to a SIM through the Melrodex library, routing each one to a service
 * ID chosen from the currently selected AID.
 */
public class CalypsoSimTranceiver implements Transceiver {

	public static final String AMC_AID = "A0 00 00 02 91 D2 50 08 00 93 01";
	public static final String SV_AID = "A0 00 00 02 91 D2 50 30 02 92 01";
	public static final String MPP_AID = "A0 00 00 02 91 D2 50 30 02 93 01";

	/**
	 * RT_AID is both the channel-reset selection and the expansion of any AID starting with
	 * RT_AID5. Prefix tests strip the spaces from the constants first, whereas RT_AID and T2_AID
	 * are handed to Convert.sHexToByteArray as written.
	 */
	public static final String RT_AID = "A0 00 00 04 04 01 25 00 00 01";
	public static final String RT_AID2 = "A0 00 00 04 04 01 25 00 00";
	public static final String RT_AID3 = "A0 00 00 04 04 01 25 00";
	public static final String RT_AID4 = "A0 00 00 04 04 01 25";
	public static final String RT_AID5 = "A0 00 00 04 04 01";

	/**
	 * T2_AID is the expansion of any AID starting with T2_AID6; that prefix also picks the
	 * serviceIdForTriangle setting.
	 */
	public static final String T2_AID = "A0 00 00 02 91 A0 00 00 01 91 02";
	public static final String T2_AID2 = "A0 00 00 02 91 A0 00 00 01 91";
	public static final String T2_AID3 = "A0 00 00 02 91 A0 00 00 01 ";
	public static final String T2_AID4 = "A0 00 00 02 91 A0 00 00";
	public static final String T2_AID5 = "A0 00 00 02 91 A0 00";
	public static final String T2_AID6 = "A0 00 00 02 91 A0";

	public static final byte[] NAVIGO_AID = new byte[] { (byte) 0xA0, 0x00, 0x00, 0x04, 0x04, 0x01, 0x25, 0x09, 0x01, 0x01 };
	/**
	 * Status returned, without any Melrodex call, when a select names an AID whose service ID is -1.
	 */
	private static final byte[] aidNotFoundStatus = {(byte) 0x6a, (byte) 0x82};
	/**
	 * Status returned whenever Melrodex gives no response or reports an error.
	 */
	private static final byte[] errorStatus = {(byte) 0x6f, (byte) 0x42};

	/**
	 * Wall-clock stamps around the latest Melrodex send; only the non-select path logs their
	 * difference.
	 */
	private long sendStartMillis;
	private long sendEndMillis;
    /**
     * Static, so one session state is shared by every instance; it starts false and is passed as
     * the last sendApdu argument both for the selection and for every ordinary APDU.
     */
    private static boolean closeChannel;

	private Melrodex melrodex;
	private Context context;
	/**
	 * Static AID of the latest SELECT by name, shared across instances. It starts as a four-byte
	 * array rather than null, so an ordinary APDU sent before any select still takes the
	 * non-select path and maps that initial array through getServiceId and expandAid.
	 */
	static byte selectedAid[] = new byte[4];

	/**
	 * Package-private and built by CalypsoSimTransceiverFactory, which may pass a null Melrodex;
	 * isReady is then false and every transceive variant returns null.
	 */
	CalypsoSimTranceiver(Melrodex melrodex, Context context) {
		this.melrodex = melrodex;
		this.context = context;
	}

	/**
	 * Picks the Melrodex service ID from the app configuration: AIDs starting with the T2_AID6
	 * prefix use "serviceIdForTriangle", everything else uses "serviceIdForTransport". If the
	 * triangle key is absent it falls back to the transport value, and the transport value
	 * defaults to 0.
	 */
	private int getServiceId(String aid) {
		D.c("ADITOSERVICE", 8, " aid " + aid + " ");
		// Example: serviceIdForTransport 3 and no serviceIdForTriangle give 3 for both prefixes. A
		// configured -1 is what makes transceive answer a select locally with aidNotFoundStatus.
		int defaultService = CCMConfigurationObject.getInstance(this.context).getAdditionalInfo().optInt("serviceIdForTransport", 0);
		int defaultTriService = CCMConfigurationObject.getInstance(this.context).getAdditionalInfo().optInt("serviceIdForTriangle", defaultService);

		if (aid.startsWith(RT_AID5.replace(" ", ""))) return defaultService;
		if (aid.startsWith(T2_AID6.replace(" ", ""))) return defaultTriService;

		return defaultService;
	}

	/**
	 * Maps a selected AID by prefix to the full AID that Melrodex is given: RT_AID5 prefixes
	 * become RT_AID, T2_AID6 prefixes become T2_AID, and any other AID becomes an empty string.
	 * The prefix tests mirror getServiceId, so a change to one belongs in the other too.
	 */
	private String expandAid(String aid) {
		D.c("EXPANDAID", 8, " aid " + aid + " ");
		if (aid.startsWith(RT_AID5.replace(" ", ""))) return RT_AID;
		if (aid.startsWith(T2_AID6.replace(" ", ""))) return T2_AID;
		else return "";
	}

	/**
	 * close, open and stall do nothing here, and readiness depends only on the Melrodex
	 * connection.
	 */
	@Override
	public void close() throws Exception {

	}

	@Override
	public boolean isReady() {
		return melrodex != null && melrodex.isConnected();
	}

	@Override
	public void open() throws Exception {

	}

	@Override
	public void stall() throws Exception {

	}

	@Override
	public byte[] transceive(sApdu apduCommand) throws Exception {
		if (melrodex == null)
			return null;

		return this.transceive(apduCommand.bytes);
	}

	@Override
	public byte[] transceive(String apdu) throws Exception {
		if (melrodex == null)
			return null;

		return this.transceive(GallavikTools.hexToBytes(apdu));
	}

	@Override
	public byte[] transceive(byte[] apdu) {
		// transceiveTime spans the whole call and is ended on each return path, including the
		// early null return and the 6A82 return.
		TimeMonitor.getInstance().start("transceiveTime");
		if (melrodex == null) {
			TimeMonitor.getInstance().end("transceiveTime");
			return null;
		}
		byte[] answer = null;
		List<byte[]> responses = new ArrayList<>();
		ApduResponse response = null;
		String sApdu = GallavikTools.bytesToHex(apdu);

		D.c("APDUTRANS", 8, "sending the apdu with MELRODEX");

        D.c("TRANSCEIVESIM",8,"check if request is select application or common APDU");
        // SELECT by DF name (INS A4, P1 04). The AID is the Lc bytes after the header; for
        // example, Lc 0x0A copies bytes 5 to 14. It replaces selectedAid for all later APDUs.
        if (apdu[1] == (byte)0xA4 && apdu[2] == (byte)0x04) {
            D.c("TRANSCEIVESIM",8,"We are dealing with a SELECT APPLICATION");
            D.c("TRANSCEIVESIM",8,"we want to reset the channels and redirect the apdu towards the right Service ID");
            String aidString = GallavikTools.bytesToHex(this.selectedAid = Arrays.copyOfRange(apdu, 5, apdu[4] + 5));

            int serviceID = getServiceId(aidString);

            // selectedAid already holds the new AID at this point, so later ordinary APDUs use it
            // even though the select was refused with 6A82.
            if (serviceID == -1) {
                D.c("TRANSCEIVESIM",8,"the AID ("+aidString+")is deemed unexpected by the APP (not by melrodex)");
                D.c("APDUTRANS",8,"the answer we will give is 6A82");
                TimeMonitor.getInstance().end("transceiveTime");
                return aidNotFoundStatus;
            }

            D.c("TRANSCEIVESIM",8,"here we close all channels");

            D.c("TAG", 8, "send apdu to serviceid " + serviceID + " " + this.selectedAid + " CLOSECHANNEL: " + closeChannel);

            // The reset and the real selection go through the same service ID. An AID matching
            // neither prefix expands to an empty string here.
            byte[] resetAid = Convert.sHexToByteArray(RT_AID);
            byte[] mAid = Convert.sHexToByteArray(expandAid(aidString));

            /* Start = timing monitor*/
            TimeMonitor.getInstance().start("cardTime");
            sendStartMillis = System.currentTimeMillis();

            /* first of all, close all channels by selecting RT_AID with closeChannel set */
            melrodex.sendApdu(serviceID,
                    "",
                    resetAid,
                    responses,
                    true);

            // The reset's response is discarded. Only this second call, with the expanded AID, an
            // empty command list and the current closeChannel, produces the answer.
            response = melrodex.sendApdu(serviceID,
                    "",
                    mAid,
                    responses,
                    closeChannel);


            sendEndMillis = System.currentTimeMillis();
            /* End - timing monitor*/
            TimeMonitor.getInstance().end("cardTime");
        }
        else if(this.selectedAid != null) {
            D.c("TRANSCEIVESIM",8,"we are dealing with a common APDU");
            D.c("TRANSCEIVESIM",8,"we will send it to SIM with melrodex object");
            // Ordinary APDUs are routed by re-deriving the service ID and expanded AID from the
            // stored selection on each call.
            String aidString = GallavikTools.bytesToHex(this.selectedAid);
            int id = getServiceId(aidString);
            // In this branch the command list carries just this APDU.
            responses.add(apdu);

            /* closeChannel is false while a session is open, true once it is closed */
            if(apdu.length >2 && apdu[1] == (byte) 0x8a) {
                D.c("APDUTRANS",8,"we are opening a session, so the closeSession must be false from now on");
                closeChannel = false;
            }

            if(apdu.length >2 && apdu[1] == (byte) 0x8e) {
                D.c("APDUTRANS",8,"we are closing a session, so the closeSession must be true from now on");
                closeChannel = true;
            }

            D.c("TRANSCEIVESIM",6,"id " + id + " ");
            String mAid = expandAid(aidString);

            D.c("APDUTRANS",8,"sending the apdu "+sApdu+" with "+" MELRODEX " +" CLOSECHANNEL: " +  closeChannel);

            /* Start = timing monitor*/
            TimeMonitor.getInstance().start("cardTime");
            TimeMonitor.getInstance().start("nonSelectCardTime");
            sendStartMillis = System.currentTimeMillis();
            response = melrodex.sendApdu(
                    id,
                    "",
                    Convert.sHexToByteArray(mAid),
                    responses,
                    closeChannel);
            sendEndMillis = System.currentTimeMillis();
            TimeMonitor.getInstance().end("nonSelectCardTime");

            /* End - timing monitor*/
            TimeMonitor.getInstance().end("cardTime");

            D.c("TIMING",8,"delay "+ (sendEndMillis-sendStartMillis) + " ");

        }
		D.c("TRANSCEIVESIM",8,"handle the answer");
		// Only the last APDU in the Melrodex response is returned as the card answer.
		if (response != null && response.getMelrodexError() == null) {
			D.c("TRANSCEIVESIM",8,"no error in APDU ");
			List<byte[]> apdus = response.getApdus();
			D.c("TRANSCEIVESIM",6,"id " + apdus.size() + " ");

			answer = apdus.get(apdus.size() - 1);
		} else {
			D.c("TRANSCEIVESIM",8,"error in select application, we log a warning and answer a custom code");
			// A null response, which also occurs when selectedAid is null and neither branch sends
			// anything, logs just "ERROR ". Both a null response and a Melrodex error are answered
			// with 6F42.
			D.x("transceive",getClass(),null,"ERROR " + (response != null ? (response.getMelrodexError().getCode()+" "+ response.getMelrodexError().toString()) : ""));
			answer = errorStatus;
		}

		D.c("APDUTRANS",8,"returning answer from card");
		TimeMonitor.getInstance().end("transceiveTime");

		// a known select-application answer is replaced by a substitute answer
		String ansWich = GallavikTools.bytesToHex(answer);
		if(ansWich.equals("6F24840AA0000004040125000001A516BF0C13C708000000001400A2CF53070CC025D72001139000")){
			D.c("APDUTRANS",8,"!!!! hijacking of GARLATO select app. We will replace it with a fake answer:");
			answer = GallavikTools.hexToBytes("6F24840AA0000004040125000001A516BF0C13C7080000000015021AF253070CC025D72001139000");
		}

        return answer;
	}

	/**
	 * Each wrapper returns null when Melrodex is absent; otherwise it converts formats around
	 * transceive(byte[]), which does the routing and timing.
	 */
	@Override
	public sApdu transceiveToAPDUFormat(sApdu apduCommand) throws Exception {

		if (melrodex == null)
			return null;

		return new sApdu(this.transceive(apduCommand));
	}

	@Override
	public sApdu transceiveToSAPDUFormat(String apdu) throws Exception {
		if (melrodex == null)
			return null;

		return new sApdu(this.transceive(apdu));
	}

	@Override
	public sApdu transceiveToSAPDUFormat(byte[] apdu) throws Exception {
		if (melrodex == null)
			return null;

		return new sApdu(this.transceive(apdu));
	}

	@Override
	public String transceiveToStr(sApdu apdu) throws Exception {
		if (melrodex == null)
			return null;

		return GallavikTools.bytesToHex(this.transceive(apdu));
	}

	@Override
	public String transceiveToStr(String apdu) throws Exception {
		if (melrodex == null)
			return null;

		return GallavikTools.bytesToHex(this.transceive(apdu));
	}

	@Override
	public String transceiveToStr(byte[] apdu) throws Exception {
		if (melrodex == null)
			return null;

		return GallavikTools.bytesToHex(this.transceive(apdu));
	}
}
