/*
 * Contract for a command link to a card: open and close it, stall it, check readiness, and send a
 * command given as a String, byte array or sApdu, getting the answer back as a String, byte array
 * or sApdu.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

public interface Transceiver {
	
	
	public static final int V = 8;
	
	public static final boolean kVisibleAPDUS = false; 
	
	public void open() throws Exception;
	
	public void close() throws Exception;
	
	public void stall() throws Exception;

	public boolean isReady();
		
	public String  transceiveToStr(String cmd) 	throws Exception;
	
	public String  transceiveToStr(byte[]  cmd) throws Exception;
	
	public String  transceiveToStr(sApdu cmd) throws Exception;
	
	public byte[]  transceive (String cmd) 	throws Exception;
	
	public byte[]  transceive(byte[] cmd) throws Exception;
	
	public byte[] transceive(sApdu command) throws Exception;
	

	public sApdu transceiveToAPDUFormat(sApdu command) throws Exception;
	
	public sApdu transceiveToSAPDUFormat(String command) throws Exception;
	
	public sApdu transceiveToSAPDUFormat(byte[] command) throws Exception;
	
}
