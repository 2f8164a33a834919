package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.pax.dal.IPicc;
import com.pax.dal.entity.EDetectMode;
import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

/**
 *
 * this is for mifare ultralight, which, is different than the "usual" calypso card
 *
 * keep in mind that this implementation rejects any sApdu given to the transceive methods
 */
public class MifareUltralightPAXClessTransceiver implements Transceiver
{
    //private fields
    private IPicc picc;
    /**
     * Stored as the application context; a null context throws in the constructor.
     */
    private Context context;

    //attrs associated with this device
    private boolean opened = false;

    //command values
    private static final byte CMD_READ = 0x30;
    /**
     * The only two command bytes processCommand understands; any other first byte throws code 4.
     */
    private static final byte CMD_WRITE = (byte)0xA2;


    ////////////////////////////////////////////// internal methods ///////////////////////////////////
    //translates a read or write command into PAX m1Read/m1Write calls
    private byte[] processCommand(byte[] bytes) throws Exception
    {
        // A write returns this single zero byte, since only reads return card data.
        byte[] result = {0};

        // Code 1 covers null or empty input, before the first byte is read.
        if(bytes == null || bytes.length < 1) throw new Exception("transceive: incorrect command: code 1");
        // A read must be exactly two bytes, the command and the block number, e.g. {0x30, 0x04}.
        if(bytes[0] == CMD_READ && bytes.length == 2)
        {
            result = picc.m1Read(bytes[1]);
        }
        else if(bytes[0] == CMD_WRITE && bytes.length >= 2)
        {
            //the only difference between writing and reading operations for this implementation
            //is that, for the writing we must first read the block
            //and then rewrite it with an overlap of the desired data, as follows

            byte[] actual = picc.m1Read(bytes[1]);
            if(null==actual) throw new Exception("transceive: incorrect command: code 2");
            // Code 3: the block just read must be exactly 16 bytes.
            if(actual.length!=16) throw new Exception("transceive: incorrect command: code 3");

            //now, we overlap the data here
            actual[0] = bytes[2];
            actual[1] = bytes[3];
            actual[2] = bytes[4];
            actual[3] = bytes[5];
            D.x("transceive_",this.getClass(),null,"ACTUAL IN "+bytes[1]+" "+GallavikTools.bytesToHex(actual)+" ");

            //now, we rewrite the block
            picc.m1Write(bytes[1],actual);

        }
        else throw new Exception("transceive: incorrect command: code 4");


        return result;
    }






    ////////////////////////////////////////////// constructor ////////////////////////////////////////
    MifareUltralightPAXClessTransceiver(IPicc picc,Context context)
    {
        this.picc = picc;
        this.context = context.getApplicationContext();
    }






    ///////////////////////////////////////////// interface implem ////////////////////////////////////

    @Override
    public void close() throws Exception
    {
        // A null reader is skipped here, so close() on it only clears the opened flag.
        if (picc != null) picc.close();
        opened = false;
    }

    @Override
    public boolean isReady()
    {
        return (opened && picc != null);
    }

    @Override
    public void open() throws Exception
    {
        if (picc != null)
        {
            if (opened)
            {
                D.x("WARNING", this.getClass(), null, "ignoring this open(), because multiple opens are making native object throw");
                return;
            }


            picc.open();
            // Detection here uses ONLY_M mode, and its result is only logged.
            D.c("INFO",8,"cardinfo mifare "+picc.detect(EDetectMode.ONLY_M)+" ");

            opened = true;
        }
        else throw new Exception("UNAVAILABLE_TARGET: PAX  IPicc native object is null...");
    }

    @Override
    public void stall() throws Exception
    {
        //nothing required for now
    }

    @Override
    public byte[] transceive(sApdu apdu) throws Exception
    {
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
        if(picc != null)
        {
            if(isReady())
            {

                try {
                    byte[] result;
                    D.x("transceive",this.getClass(),null,"IN : " + GallavikTools.bytesToHex(bytes) + " ");
                    // Raw bytes are turned into PAX read and write calls instead of being
                    // exchanged directly.
                    result = processCommand(bytes);
                    D.x("transceive",this.getClass(),null,"OUT : "+GallavikTools.bytesToHex(result)+" ");
                    return result;
                }
                catch(Exception e)
                {
                    // Errors from processCommand, including the code 1 to 4 messages, come back
                    // inside an UNAVAILABLE_TARGET message.
                    throw new Exception("UNAVAILABLE_TARGET : "+e.getMessage()+" ");
                }


            }
            else throw new Exception("UNAVAILABLE_TARGET: MifareUltralightPAXClessTransceiver is not ready. Did you call open()?");

        }
        else throw new Exception("UNAVAILABLE_TARGET: IPicc native object is null");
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
