/*
 * Wraps a PAX IPicc contactless reader as a Transceiver, with card detection done through
 * EDetectMode.ISO14443_AB. open() opens the reader once, logs the detect() result and sets the
 * opened flag; close() clears that flag. isReady() requires both that flag and a non-null reader.
 * Every transceive variant ends in transceive(byte[]), which sends the bytes with cmdExchange and
 * logs input and output in hex. The sApdu and hex-string overloads convert their input to bytes
 * first, and the ToAPDUFormat, ToSAPDUFormat and ToStr variants wrap its result as an sApdu or a
 * hex string. open() must succeed before any transceive, otherwise it throws.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu;

import com.pax.dal.IPicc;
import com.pax.dal.entity.EDetectMode;
import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

public class ExternalCardPAXContactlessTransceiver implements Transceiver
{
    /**
     * Native reader handed in by the factory; it may be null, in which case open(), close() and
     * transceive() all throw UNAVAILABLE_TARGET.
     */
    private IPicc picc;
    /**
     * Set only after a successful open() and cleared by close(). It blocks a second native open()
     * and, through isReady(), gates transceive().
     */
    private boolean opened = false;
    private Context context;

    ExternalCardPAXContactlessTransceiver(IPicc picc, Context context)
    {
        this.picc = picc;
        this.context = context;
    }



    @Override
    public void close() throws Exception
    {
        if(picc !=null)
        {
            // If picc.close() throws, the flag below is not cleared, so isReady() keeps returning
            // true.
            picc.close();
            opened = false;
        }
        else throw new Exception("UNAVAILABLE_TARGET: ICC native object is null");
    }

    @Override
    public boolean isReady()
    {
        D.c("READYNESS",8," "+opened+" "+picc+" ");
        return (opened && picc !=null);
    }

    @Override
    public void open() throws Exception
    {
        if (picc != null)
        {
            // A repeated open() only logs the warning and returns without calling open() on the
            // native object again.
            if (opened)
            {
                D.x("WARNING", this.getClass(), null, "ignoring this open(), because multiple opens are making native object throw");
                return;
            }


            picc.open();
            // The detect() result is only logged. opened is set after both open() and detect()
            // return, so an exception from either one leaves the transceiver not ready.
            D.c("INFO",8,"cardinfo external card "+picc.detect(EDetectMode.ISO14443_AB)+" ");

            opened = true;
        }
        else throw new Exception("UNAVAILABLE_TARGET: PAX  IPicc native object is null!");
    }

    @Override
    public void stall() throws Exception
    {
        //nothing for now
    }





    @Override
    public byte[] transceive(sApdu apdu) throws Exception
    {
        return transceive(apdu.bytes);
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
        if(picc !=null)
        {
            if(isReady())
            {

                // Any failure from the reader is rethrown as a plain Exception that carries only
                // its message behind the UNAVAILABLE_TARGET prefix; the original type and cause
                // are not kept.
                try
                {
                    byte[] result;

                    D.x("transceive", this.getClass(), null, "IN : " + GallavikTools.bytesToHex(bytes) + " ");
                    result = picc.cmdExchange(bytes,256);

                    D.x("transceive", this.getClass(), null, "OUT : " + GallavikTools.bytesToHex(result) + " ");

                    return result;
                }
                catch(Exception e)
                {
                    throw new Exception("UNAVAILABLE_TARGET : "+e.getMessage()+" ");
                }


            }
            else throw new Exception("UNAVAILABLE_TARGET: transceiver not ready");
        }
        else throw new Exception("UNAVAILABLE_TARGET: IPicc native object is null");

    }

    @Override
    public sApdu transceiveToAPDUFormat(sApdu apdu) throws Exception
    {
        return new sApdu(transceive(apdu));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(String string) throws Exception
    {
        return new sApdu(transceive(string));
    }

    @Override
    public sApdu transceiveToSAPDUFormat(byte[] bytes) throws Exception
    {
        return new sApdu(transceive(bytes));
    }

    @Override
    public String transceiveToStr(sApdu apdu) throws Exception
    {
        return GallavikTools.bytesToHex(transceive(apdu));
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
