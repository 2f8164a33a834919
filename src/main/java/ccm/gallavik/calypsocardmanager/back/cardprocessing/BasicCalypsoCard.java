package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.DebugImages;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.CardProcessingException;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for Calypso card access. Every command goes through exchangeApdu, and while a SAM session
 * is open each command and its response are fed into the SAM digest.
 */
abstract public class BasicCalypsoCard implements BasicCard
{
    /**
     * Select uses class 00. All other session commands use class 94, and open session uses class
     * 80.
     */
    protected static final String kApduSelectApp      		= "00A40400";
    protected static final String kApduSelectApp2     		= "94A40400";
    protected static final String kApduClose        		= "948E0000";


    // basic application constants
    protected static final byte   kApduClaCla       		= (byte)0x80;
    protected static final byte   kApduClaRev2       		= (byte)0x94; // append, update and read options
    protected static final byte   kApduClaRev3       		= (byte)0x00; // read option
    protected static final byte   kApduFabRead      		= (byte)0x10;
    protected static final byte   kApduReadOne      		= (byte)0x04;
    protected static final byte   kApduInsAppend    		= (byte)0xE2;
    protected static final byte   kApduInsDecrease      	= (byte)0x30;
    protected static final byte   kApduInsIncrease      	= (byte)0x32;
    protected static final byte   kApduInsOpen      		= (byte)0x8A;
    protected static final byte   kApduInsRead      		= (byte)0xB2;
    protected static final byte   kApduInsUpdate    		= (byte)0xDC;
    protected static final byte   kApduGetResponse  		= (byte)0xC0;
    
    
    /**
     * Length of the record returned by openSession.
     */
    protected static final byte   kRecordLength     		= (byte)29;
    
    protected static final int    ksw9000_OK        		= 0x9000;
    protected static final int    ksw6283_Invalid   		= 0x6283;
    protected static final int 	  ksw6200_OK        		= 0x6200;


    protected String mAID;
    protected boolean mRatified;
    protected String mStartupInfos;
    protected String mHexSerialNumber;
    protected Context mCtx;
    private static final String cardImages[]= DebugImages.card8;

    // timer regularly sending a keep alive apdu to the card
    private Timer keepAliveTimer = null;
    private final Object cardLock = new Object();


    // key indexes
    public static final int	kKeyIssuing=1;
    public static final int	kKeyLoad=2;
    public static final int	kKeyValidation=3;

    public static final String kKifIssuing				= "21";
    public static final String kKifLoad					= "27";
    public static final String kKifValidation			= "30";

	
	/*
	 * abortSession()
	 * terminate an already opened session
	 */
	public void abortSession() throws Exception {

		D.c("ABORTSESSION",V,"Release the SAM digest");
		if (isSamAvailable()) {
			getSAM().terminate();
		}
		// send the close session without data
		D.c("ABORTSESSION",V,"send the close session without data");

		// The close is sent even when no SAM session was open.
		sApdu rsp=exchangeApdu( new sApdu(kApduClose));
		
		D.c("ABORTSESSION",V,"return the result, throwing an exception if the command failed");
		if (!rsp.isSwInList(ksw9000_OK))
			throw new Exception("abort session failed. Response:"+rsp.toString());
	}


	/*
	 * appendRecord()
	 * write a fresh new record at the file id specified by SFI
	 */
	public void appendRecord(int sfi, byte[] signature) throws Exception {

		int recordNb=signature.length;

		// send the append record with the signature given
		D.c("APPENDRECORD",V,"send the append record with the signature given");
		sApdu aRsp;
		// P2 holds the SFI in its top five bits with the low bits zero. An SFI above 31 loses its
		// high bits in the byte cast.
		sApdu command=new sApdu(  kApduClaRev2
				, kApduInsAppend
				, (byte) 0x00
				, (byte)(sfi << 0x03)
				, (byte) signature.length
				, signature
		);

		aRsp= exchangeApdu(command);
		String tmpRes = aRsp.toHexString();

		// throw an exception if the command failed
		D.c("APPENDRECORD",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK))
			throw new Exception("append failed. Response:"+aRsp.toHexString());

		// The digest is fed only after a successful status, so a failed append leaves the digest
		// untouched.
		if (isSamAvailable()) {
			D.c("APPENDRECORD",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}
	}

	/*
     * closeCommunication()
     * close the current opened communication
     */
	@Override
	public void closeCommunication()
	{
		D.c("CLOSING",V,"closing communication");
		/*
		 * if there is a keep alive timer running, destroy it
		 * and its associated timer task
		 */
		if (getKeepAliveTimer()!=null) {
			D.c("CLOSING",V,"closing...");
			// Cancel stops the stall task; destroyTimer drops the reference so a later close skips
			// this step.
			getKeepAliveTimer().cancel();
			destroyTimer();
		}
	
			// Each release is caught on its own, so a transceiver failure does not stop the SAM
			// from being terminated.
			try {
				getTransceiver().close();
			} catch (Exception ex) {
				D.x("closeCommunication", getClass(), ex,"error on closing transceiver");
			}
			if (isSamAvailable()) {
				try {
					getSAM().terminate();
				} catch (Exception ex) {
					D.x("closeCommunication", getClass(), ex,"error on closing SAM");
				}
			}
	}

	/*
	 * closeSession()
	 * terminate an already opened session
	 */
	public void closeSession() throws Exception {

		if (getSAM()==null) {
			throw new Exception("closeSession command requires a SAM");
		}

		// Get the SAM certificate
		D.c("CLOSESESSION",V,"Get the SAM certificate  ");
		if (getSAM().isTerminated()) {

			throw new Exception("close called while not in a session");
		}
		// The SAM's close output is sent to the card as the close session data.
		String cmdSAM = getSAM().cmdDigestClose();

		// send the close session with the SAM data
		sApdu command=new sApdu(kApduClose,cmdSAM);
		sApdu aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();
		
		D.c("CLOSESESSION",V,"return the result, close the SAM and throw an exception if the command failed ("+aRsp+")   ");
		// The SAM is terminated on failure, so isSamAvailable turns false and later commands stop
		// feeding the digest.
		if (!aRsp.isSwInList(ksw9000_OK)) {
			D.c("CLOSESESSION",V,"closing the sam  ");
			getSAM().terminate();
			throw new Exception("close session failed. Response:"+tmpRes);
		}

		// Send the Digest response to the SAM
		D.c("CLOSESESSION",V,"Send the Digest response to the SAM  ");

		int len=tmpRes.length();
		// the card signature is the 4 bytes preceding the last 2 bytes and the SW
        try {
            // tmpRes is hex, so chars len-12 to len-4 are the 4 bytes just before the SW. For
            // example, a 10-byte response (20 chars) gives chars 8..16, which are bytes 4..7.
            getSAM().cmdDigestAuthenticate(tmpRes.substring(len-12,len-4));
            getSAM().terminate();}
            catch(Exception e){
                if (isSamAvailable())
                    getSAM().terminate();
                CardProcessingException cpe = new CardProcessingException("problem in digest auth", 1);
                cpe.initCause(e);
                throw cpe;
            }
	}


	/*
	 * decrease()
	 * decrease the counter of 'amount' from the record specified at 'index' and from the file id specified by 'sfi'
	 * Throws an exception if something goes wrong
	 */
	public void decrease(int sfi, int index, int amount)throws Exception {
		
		D.c("DECREASE",V,"send the decrease counter");
		sApdu aRsp;
		// The amount is sent as 3 big-endian bytes, and only its low 24 bits are kept; for
		// example, 300 is sent as 00 01 2C.
		sApdu command = new sApdu( kApduClaRev2
				, kApduInsDecrease
				, (byte) index
				, (byte)(sfi << 0x03)
				, (byte) 0x03
				, (byte) ((amount >>> 16) & 0xFF)
				, (byte) ((amount >>>  8) & 0xFF)
				, (byte) ((amount >>>  0) & 0xFF)
		);

		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();
		D.c("DECREASE",V,"throw an exception if the command failed");
		// Status 6200 is accepted as success as well as 9000.
		if (!aRsp.isSwInList(ksw9000_OK,ksw6200_OK))
			throw new Exception("decrease failed. Response:"+aRsp.toHexString());

		if (isSamAvailable()) {
			D.c("DECREASE",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}
	}

	/*
	 * decrease()
	 * decrease the counter of 'amount' from the record specified at 'index' and from the file id specified by 'sfi'
	 * Throws an exception if something goes wrong
	 */
	public void decrease(int sfi, int index, int amount,byte... signature)throws Exception {


		// The signature is padded with zeros or cut to exactly 5 bytes.
		int sigSize=signature!=null ? signature.length : 0;
		byte sigTmp[]={0x00,0x00,0x00,0x00,0x00};
		for (int i=0;i<sigSize && i<5;i++)
			sigTmp[i]=signature[i];


		Log.d("testounet","derBy:"+sigTmp[4]);

		D.c("DECREASE",V,"send the decrease counter");
		sApdu aRsp;
		sApdu command = new sApdu(null,kApduClaRev2
				, kApduInsDecrease
				, (byte) index
				, (byte)(sfi << 0x03)
				, (byte) (signature==null ? 0x03 : 0x08)
				, (byte) ((amount >>> 16) & 0xFF)
				, (byte) ((amount >>>  8) & 0xFF)
				, (byte) ((amount >>>  0) & 0xFF)
				, (byte) sigTmp[0]
				, (byte) sigTmp[1]
				, (byte) sigTmp[2]
				, (byte) sigTmp[3]
				, (byte) sigTmp[4]
		);

		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();
		D.c("DECREASE",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK,ksw6200_OK))
			throw new Exception("decrease failed. Response:"+aRsp.toHexString());

		if (isSamAvailable()) {
			D.c("DECREASE",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}
	}


	/*
	 * destroyTimer()
	 * destroy the timer task and nullify its pointer
	 */
	protected void destroyTimer() {
		keepAliveTimer = null;
	}


	/*
	 * exchangeApdu()
	 * send each apdu received to the card and return its response
	 */
	protected sApdu exchangeApdu(final sApdu aCmd) throws Exception {
		// cancel first any keepalive currently running
		D.c("EXCHANGE",V,"cancel first any keepalive currently running");
		// The stall task is cancelled first so it never interleaves with a real command.
		if (keepAliveTimer!=null)
			keepAliveTimer.cancel();

		// exchange the command with the card (with the real card or with the simulation)
		sApdu rapdu;
		D.c("EXCHANGE",V,"exchange the command with the card (with the real card or with the simulation)");

		try {
            D.c("APDUTRANS",BasicCard.V, " sending the apdu "+ GallavikTools.bytesToHex(aCmd.bytes)+" ");
			synchronized (cardLock) {
				rapdu = getTransceiver().transceiveToAPDUFormat(aCmd);
			}

            D.c("APDUTRANS",BasicCard.V, " the answer from the card is "+ GallavikTools.bytesToHex(rapdu.bytes)+" ");

        } catch (Exception ex) {
			D.x("exchangeApdu", this.getClass(), ex);
			throw ex;
		}
		
		// start a card keep alive task to send a dummy apdu regularly;
		// the apdu is sent every 90 ms, since experimentally Android breaks the card
		// connection after 110 to 125 ms have elapsed since the last command sent
		D.c("EXCHANGE",V,"start a card keep alive task to send a dummy apdu regularly");
		D.c("EXCHANGE",V,"The apdu is sent every 80 ms, since experimentally Android breaks the crad");
		D.c("EXCHANGE",V,"connection after 110 to 125 ms have elapsed since the last command sent");
		
		// A fresh timer is started after every exchange; it first stalls after 90 ms and then
		// every 90 ms, until the next exchange cancels it.
		final Timer timer = new Timer();
		keepAliveTimer = timer;
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
				try {
					synchronized (cardLock) {
						getTransceiver().stall();
					}
				} catch (Exception ign) {
					//ignore any exception
					D.c("EXCHANGE",V,"ignore any exception");
					D.x("run", getClass(), ign,"stall pb");
					// A failing stall stops the keep-alive until the next exchange starts a new
					// timer.
					timer.cancel();
				}
            }
        }, 90, 90);

		D.c("TAG",V,"return rapdu "+ GallavikTools.bytesToHex(rapdu.bytes));
		return rapdu;
	}

	/*
	 * fabRead()
	 * send a fab read command and return the answer without SW
	 */
	public byte[] fabRead() throws Exception
	{
		sApdu aRsp;

		// send the fabRead request with the signature given
		D.c("FABREAD",V,"send the fabRead request with the signature given");

		aRsp = exchangeApdu(new sApdu(  kApduClaRev3
				, kApduFabRead
				, (byte) 0x00
				, (byte) 0x00
				, (byte) 0x00
		));
		String tmpRes = aRsp.toHexString();

		// throw an exception if the command failed
		D.c("FABREAD",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK))
			throw new Exception("fabRead failed. Response:"+aRsp.toHexString());

		// return the answer without SW
		D.c("FABREAD",V,"return the answer without SW");
		// Drops the 2-byte status word.
		return Arrays.copyOfRange(aRsp.bytes, 0, aRsp.bytes.length - 2);
	}

	/*
     * getAID()
     * returns the AID of the card currently detected
     */
	public String getAID()
	{
		return mAID;
	}

	/*
     * getHexSerialNumber()
     * return the serial number, hexadecimal formated, of the card currently detected
     */
	public String getHexSerialNumber()
	{
		return mHexSerialNumber;
	}

	/*
	 * getKeepAliveTimer()
	 * return the pointer to the timertask that regularly sends an apdu to the card
	 */
	protected Timer getKeepAliveTimer() {
		return keepAliveTimer;
	}

	/*
     * getRatificationState()
     * Retrieves the current ratification state
     */
	public boolean getRatificationState()
	{
		return mRatified;
	}
	/*
	 * getResponse()
	 * send a get response command and return its data without SW
	 */
	public byte[] getResponse() throws Exception
	{
		sApdu aRsp;

		// send the append record with the signature given
		D.c("READRECORD",V,"send the append record with the signature given");
		sApdu command=new sApdu(  kApduClaRev2			// = (byte)0x94
				, kApduGetResponse			// = (byte)0xC0
				, (byte) 0x00
				, (byte) 0x00
				, (byte) 0x00
		);

		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();

		// Here the digest is fed before the status check, so even a failed response enters the
		// digest.
		if (isSamAvailable()) {
			D.c("READRECORD",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}

		// throw an exception if the command failed
		D.c("READRECORD",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK))
			throw new Exception("read failed. Response:"+tmpRes);
		
		// return the record without SW
		D.c("READRECORD",V,"return the record without SW");
		return Arrays.copyOfRange(aRsp.bytes, 0, aRsp.bytes.length - 2);
	}

	/*
     * getSerialNumber()
     * return the serial number of the card currently detected
     */
	@Override
	public long getSerialNumber() throws Exception
	{
		if (mHexSerialNumber==null)
			throw new Exception("no available Serial number. Did you make a select app?");
		
		// The hex is parsed as a signed long, so a 16-digit serial whose first digit is 8 or above
		// throws NumberFormatException.
		return Long.valueOf(mHexSerialNumber,16);
	}

	/*
     * getStartupInfos()
     * return the startup informations, hexadecimal formated, of the card currently detected
     */
	public String getStartupInfos()
	{
		return mStartupInfos;
	}

	/*
     * getStartupInfosBytes()
     * return the startup informations of the card currently detected
     */
	public String getStartupInfosBytes()
	{
		return mStartupInfos;
	}

    /*
     * increase()
     * increase the counter of 'amount' from the record specified at 'index' and from the file id specified by 'sfi'
     * Throws an exception if something goes wrong
     */
	public void increase(int sfi, int index, int amount,byte... signature)throws Exception {
		
		
		int sigSize=signature!=null ? signature.length : 0;
		byte sigTmp[]={0x00,0x00,0x00,0x00,0x00};
		for (int i=0;i<sigSize && i<5;i++)
			sigTmp[i]=signature[i];

		
		Log.d("testounet","derBy:"+sigTmp[4]);
		
		D.c("INCREASE",V,"send the decrease counter");
		sApdu aRsp;
		sApdu command = new sApdu(null,kApduClaRev2
				, kApduInsIncrease
				, (byte) index
				, (byte)(sfi << 0x03)
				, (byte) (sigSize==0 ? 0x03 : 0x08)
				, (byte) ((amount >>> 16) & 0xFF)
				, (byte) ((amount >>>  8) & 0xFF)
				, (byte) ((amount >>>  0) & 0xFF)
				, (byte) sigTmp[0]
				, (byte) sigTmp[1]
				, (byte) sigTmp[2]
				, (byte) sigTmp[3]
				, (byte) sigTmp[4]
		);
		// Without a signature the command ends after the 3 bytes of the amount that Lc announces.
		if (sigSize == 0) command = new sApdu(Arrays.copyOf(command.bytes, 8));

		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();
		D.c("INCREASE",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK,ksw6200_OK))
			throw new Exception("increase failed. Response:"+aRsp.toHexString());

		if (isSamAvailable()) {
			D.c("INCREASE",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}
	}


	/*
     * initializeCommunication()
     * initialize the current opened communication
     */
	@Override
	public void initializeCommunication() throws Exception
	{
		D.c("CARD",V,"opneing communication");

		getTransceiver().open();
	}

	/*
     * isCalypsoAID()
     * return whether the current AID matches the pattern of a Calypso AID or not
     */
	public boolean isCalypsoAID()
	{
		// Prefix match only. This throws NullPointerException if no select has set mAID yet.
		return mAID.startsWith("315449432E494341") || mAID.startsWith("A000000404");
	}

	/*
     * isConnected()
     * return true if a card communication is currently established
     */
	public boolean isConnected()
	{
		return getTransceiver().isReady();
	}

	private boolean isSamAvailable() {

		D.c("SAMAVAILABLE",V,"assess sam availability "+getSAM());
			// True only when a SAM is provided and not terminated; digest updates depend on this.
			return getSAM()!=null && !getSAM().isTerminated();  
	}
	
	/*
	 * openSession()
	 * opens a secure session
	 */
	public byte[] openSession(int keyNb, int recordNb, int sfi,boolean isSpecial) throws Exception {

		sApdu aRsp;

		// set the correct index depending on the number given
		String Kif=keyNb==kKeyValidation ? kKifValidation : (keyNb==kKeyLoad ? kKifLoad : kKifIssuing);
		
		if (getSAM()==null) {
			throw new Exception("openSession command requires a SAM");
		}

		// Get the SAM challenge
		D.c("OPENSESSION",V,"Get the SAM challenge  ");
		// The SAM is initialised only when terminated, which starts a new SAM session.
		if (getSAM().isTerminated())
			getSAM().init();

		// set the SAM diversifier

		D.c("OPENSESSION",V,"set the SAM diversifier  ");
		// The SAM needs the serial from a prior select; a null serial is passed through as is.
		getSAM().cmdSelectDiversifier(getHexSerialNumber());

		// get the SAM challenge
		D.c("OPENSESSION",V,"get the SAM challenge  ");
		String cmdSAM=getSAM().cmdGetChallenge();

        D.c("OPENSESSION",V,"send the open session with the challenge given  ");

        aRsp = exchangeApdu(new sApdu(  kApduClaCla			// = (byte)0x80
                                            , kApduInsOpen  // = (byte)0x8A
                                            , (byte) (keyNb | ((recordNb << 0x03) | 0x80))
                                            , (byte) (sfi << 0x03)
                                            , cmdSAM
                                             ));

        if (!isSpecial)
           aRsp.getSW();

        String tmpRes = aRsp.toHexString();

        // throw an exception if the card open session is unsucessful
        D.c("OPENSESSION",V,"throw an exception if the command failed");
        if (!aRsp.isSwInList(ksw9000_OK))
           throw new Exception("open session failed. Response:"+tmpRes);

        // Start the SAM digest (data in is the response apdu without SW
        D.c("OPENSESSION",V,"Start the SAM digest (data in is the response apdu without SW  ");
        // The digest is initialised with the KIF, the first response byte as hex, and the full
        // response without its SW.
        getSAM().cmdDigestInit(	 Kif
                                                         , tmpRes.substring(0,2)
                                                         , tmpRes.substring(0,tmpRes.length()-4));

        D.c("OPENSESSION",V,"set our ratification state  ");

        // A response longer than 34 bytes is taken as not ratified.
        mRatified=aRsp.bytes.length>34 ? false : true;									// set our ratification state

        // return only the record read without KVC, challenge, ratification, SW
        D.c("OPENSESSION",V,"return only the record read without KVC, challenge, ratification, SW  ");
        // At least 36 bytes (29+7) are needed. The 29 bytes before the SW are returned; for a
        // 40-byte response these are bytes 9..37, and null is returned otherwise.
        if (aRsp.bytes.length>=kRecordLength+7)
            return Arrays.copyOfRange(aRsp.bytes, aRsp.bytes.length-kRecordLength-2, aRsp.bytes.length - 2);
        else
            return null;

    }

	/*
	 * readRecord()
	 * read a record at the file id specified by SFI
	 */
	public byte[] readRecord(int sfi, int nb) throws Exception {

		sApdu aRsp;

		// send the append record with the signature given
		D.c("READRECORD",V,"send the append record with the signature given");
		sApdu command=new sApdu(  kApduClaRev2			// = (byte)0x94
				, kApduInsRead  			// = (byte)0xB2
				, (byte) nb
				, (byte)((sfi << 0x03) | kApduReadOne)
				, (byte) 0x00
		);

		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();
		if (isSamAvailable()) {
			D.c("READRECORD",V,"Manage the session");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}

		// throw an exception if the command failed
		D.c("READRECORD",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK))
			throw new Exception("read failed. Response:"+tmpRes);

		// return the record without SW
		D.c("READRECORD",V,"return the record without SW");
		return Arrays.copyOfRange(aRsp.bytes, 0, aRsp.bytes.length - 2);
	}


    /*
     * selectApplication()
     * Select the first valid application, in the order of the passed param, from the given array of AIDs provided by the caller
     * Throw an exception if no adapted card is given
     */
	public int selectApplication(boolean aContact,String... pAIDs) throws Exception
	{
		sApdu aRsp;

		// AIDs are tried in order, and the index of the first accepted one is returned.
		for (int i=0;i<pAIDs.length;i++) {
            int len=pAIDs[i].length();
            // an AID cannot be more than 15 bytes long, reject the AID if this is the case
            D.c("SELECTAPP",V,"an AID cannot be more than 15 bytes long, reject the AID if this is the case");
            // Length is counted in hex characters, so 30 means 15 bytes. Lc is len/2, so the
            // string must be even in length with no separators.
            if (len>30) {
                throw new Exception("--> AID mName too long");
            }

			aRsp = exchangeApdu(new sApdu(kApduSelectApp
					,(byte) (len/2)
					,pAIDs[i]
			));

            if (aRsp.isSwInList(ksw9000_OK, ksw6283_Invalid)) {
                // In contactless mode a 9000 select is followed by a get response to fetch the
                // data; a 6283 keeps the select response as it is.
                if (!aContact && aRsp.getSW()==ksw9000_OK) {
                    D.c("SELECTAPP",V,"en contact:  HE NEEDS SOME MILK!");
                    // get the response data of the select
                    aRsp = exchangeApdu(new sApdu(kApduClaRev2
                                    , kApduGetResponse
                                    , (byte) 0x00
                                    , (byte) 0x00
                                    , (byte) 0x00
                    ));
                }
				// We succeeded in selecting an application in the card: read its full AID and serial number
				D.c("SELECTAPP",V,"We succeeded in selecting an application in the card: read its full AID and serial number");

				// A response under 35 bytes is skipped and the next AID is tried.
				if (aRsp.bytes.length < 0x23) {
					D.c("SELECTAPP",V,"a response size too small is not a Calypso app");
				}
				else {
					// get the response aid length

					D.c("SELECTAPP",V,"get the response aid length");
					byte[] rBytes = aRsp.bytes;
					// Byte 3 gives the length of the AID held under tag 84; every later offset is
					// fixed relative to it.
					int aidLen = rBytes[3];
					if (0x6F != rBytes[0] || (byte)0x84 != rBytes[2] || (byte)0xA5 != rBytes[aidLen + 4]
						|| 0x16 != rBytes[aidLen + 5] || (byte)0xBF != rBytes[aidLen + 6] || 0x0C != rBytes[aidLen + 7]
							|| 0x13 != rBytes[aidLen + 8] || (byte)0xC7 != rBytes[aidLen + 9] || 0x08 != rBytes[aidLen + 10]
							|| 0x53 != rBytes[aidLen + 19] || 0x07 != rBytes[aidLen + 20]) {
					}
					else {
						// one AID has been selected
						D.c("SELECTAPP",V,"one AID has been selected "+aRsp.toHexString());
						// get the AID, serial and startup infos

						D.c("SELECTAPP",V,"get the AID, serial and startup infos");
						// The AID starts at offset 4. The serial is 8 bytes at 4+aidLen+7 and the
						// startup info 7 bytes at 4+aidLen+17; for example, aidLen 8 puts them at
						// 19 and 29.
						mAID = aRsp.toHexString(4, aidLen);

						mHexSerialNumber	 = aRsp.toHexString(4+aidLen+7, 8);
						mStartupInfos = aRsp.toHexString(4+aidLen+17, 7);

						mRatified=true;

						// return with the application found
						D.c("SELECTAPP",V,"return with the application found");
						return i;
					}
				}
			}
		}

		// no AID slected in the list given; throw an exception
		D.c("SELECTAPP",V,"no AID slected in the list given; throw an exception");
		// Also reached when cards answered but no response matched the expected layout.
		throw new Exception("AID not found");
	}

	/*
	 * updateRecord()
	 * Fills a record with the value specified
	 */
	public void updateRecord(int sfi, int nb, byte[] seq) throws Exception {

		sApdu aRsp;

		// send the update record with the signature given
		D.c("UPDATERECORD",V,"send the update record with the signature given");
		sApdu command= new sApdu(  kApduClaRev2
				, kApduInsUpdate
				, (byte) nb
				, (byte)((sfi << 0x03) | kApduReadOne)
				, (byte) seq.length
				, seq
		);
		aRsp = exchangeApdu(command);
		String tmpRes = aRsp.toHexString();

		// throw an exception if the command failed
		D.c("UPDATERECORD",V,"throw an exception if the command failed");
		if (!aRsp.isSwInList(ksw9000_OK))
			throw new Exception("update failed. Response:"+aRsp.toHexString());

		if (isSamAvailable()) {
			D.c("UPDATERECORD",V,"Manage the session if opened");
			getSAM().cmdDigestUpdate(command.toHexString());
			getSAM().cmdDigestUpdate(tmpRes);
		}

	}

}
