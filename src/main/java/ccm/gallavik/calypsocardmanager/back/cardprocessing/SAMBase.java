/*
 * Batches APDU command strings for a secure module and sends them through the subclass's
 * transceiveListOfCmds, which answers with JSON. Some cmd methods only queue, such as digest
 * init/update and select diversifier, while others queue and then send the whole batch. The mode
 * sent with each batch depends on whether a channel is already open and whether the exchange is
 * final. Every reply must end in 9000, which is stripped; a non-final exchange keeps the returned
 * channel number and a final one resets it. init() clears the queue and terminate() closes any
 * open channel with an empty final batch.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.util.Log;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SAMBase implements SAM{
	
	
	protected static final int V = 10;
	
	/**
	 * Slot value sent only when no channel is open yet.
	 */
	private static final int initialChannelValue = 0;
	
	/**
	 * -1 means no channel is open; any value of 0 or more is the channel returned by the server.
	 */
	private int channel = -1;
	
	private boolean terminated = true;
	
	
	private static final String SELECT_DIVERSIFIER_HEADER = "94140000";
	private static final String DIGEST_INIT_HEADER = "948A00FF";
	private static final String DIGEST_UPDATE_HEADER = "948C0000";
	private static final String DIGEST_CLOSE_HEADER = "948E0000";
	private static final String DIGEST_AUTHENTICATE_HEADER = "94820000";
	private static final String GET_CHALLENGE_HEADER = "94840000";
	private static final String SIGNATURE_VERIF_HEADER = "942A9E9A";
	
	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	/**
	 * Writes the low byte of each int as two uppercase hex digits, for example toHex(16) gives
	 * "10" and toHex(300) gives "2C" because 300 & 0xFF is 44.
	 */
	private static String toHex(int ... bytes)	{
		char[] chars = new char[2 * bytes.length];
		for (int I = 0; I < bytes.length; I++)
		{
		    int byte_ = bytes[I] & 0xFF;
		    chars[2 * I + 0] = HEX_DIGITS[byte_ >>> 4];
		    chars[2 * I + 1] = HEX_DIGITS[byte_ & 0x0F];
		}
		return new String(chars);
	}
	
	
	protected abstract JSONObject transceiveListOfCmds(String mode, Integer mPhysicalSamSlot, Integer mChannel, List<String> loc, JSONObject ... imageParams) throws Exception;
	
	public static enum ExchangeCompletion {kFinal,kNotFinal};
	private boolean isChannelOpen(){return channel>=0;}
	/**
	 * Null until a command is queued; reset to null after every exchange.
	 */
	private ArrayList<String> pendingCommands;
	
	private void queueCommand(String command){
		if(pendingCommands == null)
			pendingCommands = new ArrayList<>();
		pendingCommands.add(command);
	}
	
	/**
	 * Needs pendingCommands to be non-null; sends the whole queue in one call and returns the
	 * replies in the same order.
	 */
	private JSONArray exchangeCommands(ExchangeCompletion completionMode) throws Exception{
		int nbr = pendingCommands.size();
		// Final with an open channel gives "close", final with none gives "openclose", non-final
		// with none gives "open", and non-final with an open channel gives null.
		String mode = completionMode == ExchangeCompletion.kFinal ? isChannelOpen() ? "close" : "openclose" : isChannelOpen() ? null : "open" ;
		D.c("SAMEXCHANGE", 10, "incomming APDU to SAM Core: "+pendingCommands+" ");
		JSONObject jResponse = transceiveListOfCmds(mode,
				isChannelOpen()?null:initialChannelValue, isChannelOpen()?channel:null, pendingCommands);
		D.c("SAMEXCHANGE", 10, "ermerging APDU from SAM Core: "+jResponse+" ");
		if(!jResponse.has("apdu"))
			throw new Exception("Server: No apdu in the server response. error message from server: (code "+jResponse.optString("error","no code") +") "+ jResponse.optString("message",""));
		JSONArray jApdus = jResponse.getJSONArray("apdu");
		// Each queued command must get exactly one reply.
		if(jResponse.getJSONArray("apdu").length()!=nbr)
			throw new Exception("Server: incorrect number of apdu in anwser");
		JSONArray jApdussTrimmed=new JSONArray();
		for (int I=0;I<nbr;I++)
		{
			// A reply such as "1234569000" is kept as "123456"; any other status aborts the whole
			// batch.
			if(!jApdus.getString(I).endsWith("9000"))
				throw new Exception("Server: answered "+jApdus.getString(I)+" to "+pendingCommands.get(I));
			jApdussTrimmed.put(jApdus.getString(I).substring(0,jApdus.getString(I).length()-4));
		}
		
		// A final exchange forgets the channel whatever the reply holds; a non-final one takes the
		// new channel or must already have one.
		if(completionMode == ExchangeCompletion.kFinal)
			channel=-1;
		else
		{
			if(!jResponse.has("channel"))
			{
				if(!isChannelOpen())
					throw new Exception("Server: no channel was received after opening");
			}
			else
				channel=jResponse.getInt("channel");
		}
		pendingCommands = null;
		return jApdussTrimmed;
	}
	
	
	private String exchangeLastResponse(ExchangeCompletion completionMode) throws Exception{
		JSONArray ja = exchangeCommands(completionMode);
		// Empty string when the batch produced no replies, as with terminate()'s empty close.
		return ja.length() > 0 ? ja.getString(ja.length()-1) : "";
	}
	
	
	
	
	@Override
	public String cmdDigestAuthenticate(String encryptedChallenge) throws Exception {
		// Expects 8 hex characters (4 bytes), which matches the fixed Lc of 04.
		if(8!=encryptedChallenge.length())
			throw new Exception("Serial number size incorrect");
		queueCommand(DIGEST_AUTHENTICATE_HEADER+"04"+encryptedChallenge);
		// Sent together with any queued init/update/select commands, and the channel is closed
		// afterwards.
		return exchangeLastResponse(ExchangeCompletion.kFinal);
	}


	@Override
	public String cmdDigestClose() throws Exception {
		queueCommand(DIGEST_CLOSE_HEADER+"04");
		// Non-final, so the channel stays open for the next commands.
		return exchangeLastResponse(ExchangeCompletion.kNotFinal);
	}


	@Override
	public void cmdDigestInit(String vStrCiphKey) throws Exception {
		// Lc is the key's byte count, so a 16-character key gives "08".
		queueCommand(DIGEST_INIT_HEADER+toHex(vStrCiphKey.length()/2)+vStrCiphKey);
	}
	
	@Override
	public void cmdDigestInit(String diversifier, String serialNumber, String vStrCiphKey) throws Exception {
		// Lc is 2 plus the key's byte count, and the diversifier and serial number strings are
		// placed before the key.
		queueCommand(DIGEST_INIT_HEADER+toHex(2+vStrCiphKey.length()/2)+diversifier+serialNumber+vStrCiphKey);
	}

	@Override
	public void cmdDigestUpdate(String vStrEncodedData) throws Exception {
		queueCommand(DIGEST_UPDATE_HEADER+toHex(vStrEncodedData.length()/2)+vStrEncodedData);
	}



	@Override
	public String cmdGetChallenge() throws Exception {
		queueCommand(GET_CHALLENGE_HEADER+"04");	
		// Sends any queued commands plus the challenge request and keeps the channel open.
		return exchangeLastResponse(ExchangeCompletion.kNotFinal);
	}


	@Override
	public void cmdSelectDiversifier(String diversifierId) throws Exception {
		// 16 hex characters are 8 bytes, matching the fixed Lc of 08.
		if(16!=diversifierId.length())
			throw new Exception("Serial number size incorrect");
		queueCommand(SELECT_DIVERSIFIER_HEADER+"08"+diversifierId);
	}
	
	@Override
	public JSONArray cmdSignatureVerif(String ... data) throws Exception {
		// One verify command per data string, all sent in one final exchange that closes the
		// channel.
		for(int I =0;I<data.length;I++)
				queueCommand(SIGNATURE_VERIF_HEADER+toHex(data[I].length()/2)+data[I]);
		return exchangeCommands(ExchangeCompletion.kFinal);
	}


	@Override
	public void init() {
		D.c("SAMLIFECYCLE", 10, "initalize SAM");
		terminated = false;
		pendingCommands = null;
	}

	@Override
	public boolean isTerminated() {
		return terminated;
	}

	@Override
	public void terminate() {
		D.c("SAMLIFECYCLE", 10, "Close the SAM channel with the server if not yet done");
		// An empty batch in final mode with an open channel sends just "close"; any error is
		// swallowed so terminated is still set.
		if(isChannelOpen()){
			try{
				pendingCommands = new ArrayList<>();
				exchangeLastResponse(ExchangeCompletion.kFinal);
			}catch (Exception e) {
				// failures while closing the channel are ignored
			}
		}
		D.c("SAMLIFECYCLE", 10, "really terminate");
		terminated = true;
	}

	
	/**
	 * Returns a fixed header, then the serial number as 14 uppercase hex digits (255 gives
	 * "000000000000FF"), then the data bytes in hex, then the first extra argument if one is
	 * given.
	 */
	public static String signatureAPDUData(boolean byteArray, byte[] data, long serialNumber, String ... prefix) {
		String strData = GallavikTools.bytesToHex(data);
		String suffix = prefix != null && prefix.length > 0 ? prefix[0] : "";
		Log.d("testDelay", "datalen:"+data.length);
		Log.d("testDelay", "serial:"+serialNumber);
		String hexSerial = String.format("%014X", serialNumber);
		Log.d("testDelay", "hexSerial:"+hexSerial);
		Log.d("testDelay", "vStrData:"+strData);
		return "FF2B30040000000000"+hexSerial+strData+suffix;
	}
	
}
