package ccm.gallavik.calypsocardmanager.back.cardprocessing;

/**
 * Card contract used by BasicCalypsoCard; getTransceiver must not return null, because it is
 * called without checks.
 */
public interface BasicCard
{
	// common debug level
	 int V = 8;

	// different levels for what has taken place.
	public static final int kWrittenUnknown = 3;
	public static final int kWrittenUnchanged = 0;
	public static final int kWrittenCorrectly = 1; 
	public static final int kWrittenPartially = 2;
	
	/*
	 * getSerialNumber()
	 * return the serial number of the card currently detected
	 */
	abstract long getSerialNumber() throws Exception;

	/*
	 * closeCommunication()
	 * close the current opened communication
	 */
	abstract void closeCommunication() throws Exception;

	/*
	 * initializeCommunication()
	 * initialize the current opened communication
	 */
	abstract void initializeCommunication() throws Exception;

	public abstract Transceiver getTransceiver();
	/*
	 * returns the pointer to the SAM if a SAM has been provided,
	 * or null else
	 */
	public abstract SAM getSAM();
	
	
}
