/*
 * Talks to a Mifare-style tag through the transceiver returned by getTransceiver().
 * initializeCommunication() opens the link and, only the first time, reads block 0, keeps its
 * first 8 bytes as hex and turns them into a numeric serial number cached in serialNumber.
 * getSerialNumber() fails until that has happened. read() sends a 0x30 command and keeps len*4
 * bytes of the answer, while write() splits data into 4-byte pages, each sent with its own 0xA2
 * command.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.ybo.androidintercodemanager.exceptions.DecodingException;

import java.util.Arrays;

public abstract class BasicMifareCard implements BasicCard{
	private static final byte READ_COMMAND = 0x30;
	
	private static final byte WRITE_COMMAND = (byte)0xA2;

	
	private Long serialNumber = null;
	
	
	
	/**
	 * Left-pads the hex text to 16 characters, drops characters 6-7, reverses the order of the
	 * remaining byte pairs and parses the decimal form. Example: "0102030405060708" becomes
	 * "01020305060708", then "08070605030201", which is then converted to decimal. Any exception
	 * is logged and 0 is returned.
	 */
	private long parseSerialNumber(String serialNumber) throws DecodingException {
		D.c("SUBSTRAT", 8, ""+serialNumber);
		Long result =0L;
		try {
			if(serialNumber.length()<16){
				int count = 16 - serialNumber.length();
				for (int i = 0; i < count; i++)
					serialNumber = "0"+serialNumber;
			}
			// skip the check byte, then reverse the byte order
			String littleSerialNumber = serialNumber.substring(0, 6)+ serialNumber.substring(8);
			String bigSerialNumber = "";
			// Steps two characters at a time, prepending each pair, so the string is taken to have
			// an even length.
			for (int i = 0; i < littleSerialNumber.length(); i += 2)
				bigSerialNumber = littleSerialNumber.substring(i, i+2) + bigSerialNumber;
			
			String serialNumberVal = GallavikTools.hexaToDec(bigSerialNumber);
			
			result = Long.parseLong(serialNumberVal);
			
			D.c("SUBSTRAT", 8, "result = "+serialNumberVal+" out: "+result);
		}catch (Exception e) {
			D.x("bytesToSerialNumber", getClass(), e);
		}
		return result;
	}
	

	
	@Override
	public void closeCommunication() throws Exception{
		getTransceiver().close();
	}
	

	

	@Override
	public long getSerialNumber() throws Exception {
		if(serialNumber==null)
			throw new Exception("we had no occasion of reading SN. are you sure you called initializeCommunication()?");
		return serialNumber ;
	}
	
	
	@Override
	 public void initializeCommunication()throws Exception {
		getTransceiver().open();
		// The serial number is read only once; later calls just reopen the transceiver.
		if(serialNumber ==null){
			// read(0, 4) asks for 16 bytes and only the first 8 are kept; Arrays.copyOfRange pads
			// with zeros if fewer bytes came back.
			String serialNumberStrData = GallavikTools.bytesToHex(Arrays.copyOfRange(read(0, 4), 0, 8));
			serialNumber = parseSerialNumber(serialNumberStrData);
		}
	}
	

	
	
	/**
	 * len counts 4-byte pages, so the raw answer is cut, or zero-padded by copyOfRange, to len*4
	 * bytes; block is cast to a byte, so values above 255 wrap.
	 */
	public byte[] read(int block, int len)throws Exception{
		byte[] command = new byte[] { READ_COMMAND, (byte) block };
 		byte[] rawResult = getTransceiver().transceive(command);
 		return Arrays.copyOfRange(rawResult, 0, len*4);
	}



	public boolean[] readBits(int block, int len) throws Exception {
		byte[] storage = read(block, len);
		return GallavikTools.bytesToBitmap(storage);
	}

	
	public void write(byte[] data, int blockAdress) throws Exception	{
		D.c("WRITE", 8, "trying to write "+GallavikTools.bytesToHex(data)+" ");
		// Only whole 4-byte pages can be written.
		if(data.length%4!=0)
			throw new Exception("Incorrect length passed to writeToTag");
		
		// one 4-byte page per write command
		for (int I=0;I<data.length;I+=4)
		{
			// Page address advances once per 4 bytes, so 8 bytes at block 4 go to pages 4 and 5;
			// the transceiver's replies are discarded.
			byte command[] = new byte[] { WRITE_COMMAND, (byte) (blockAdress+I/4), 
					(byte) data[I], (byte) data[I+1],(byte) data[I+2],(byte) data[I+3]};
			getTransceiver().transceive(command);
		}
	}
	
}
