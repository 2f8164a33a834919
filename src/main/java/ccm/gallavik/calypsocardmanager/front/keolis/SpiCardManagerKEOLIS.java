/*
 * Adapts the common card manager to KEOLIS server types. Before delegating, aidRegister adds a
 * "serviceIdForTransport" value to the additional data when the server version is one of two known
 * values. checkIntegrityOfAIDRegisterAdditionalData rejects data that lacks that field. Other
 * overrides add readiness details to UNAVAILABLE_TARGET errors and report version information
 * through event 978. They also decide, by server type, which target lists are allowed. Each
 * constructor call writes the static mPreferredTargetType that SpiCardManagerCommon shares.
 */
package ccm.gallavik.calypsocardmanager.front.keolis;

import android.app.Activity;
import android.nfc.NfcAdapter;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.SpiCardManagerCommon;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.melrodex.nfclib.Melrodex;

import java.util.List;

import org.json.JSONObject;

public class SpiCardManagerKEOLIS extends SpiCardManagerCommon
{
    /**
     * The adapter is cached in a static field, so every instance shares it.
     */
    private static NfcAdapter nfcAdapter;
    protected final static int LOG_LEVEL = 4;

    SpiCardManagerKEOLIS()
    {
        // The field is static, so creating a KEOLIS manager resets the preferred target type to 0
        // for all SpiCardManagerCommon code.
        SpiCardManagerCommon.mPreferredTargetType = 0;
    }

    /**
     * Used only to build error text: a null discovered object gives "not ready (null)", and any
     * other object gives the ready text.
     */
    private String  readinessState (Object object)
    {
        return (object == null ?
                    "not ready (null)" : "ready (RAS) "
                );
    }

    /**
     * Asks for the default adapter on the first call and reuses it afterwards. On a device without
     * NFC, Android returns null, so the field stays null and the lookup runs again on each call.
     */
    private NfcAdapter getNfcAdapter()
    {
        if (nfcAdapter == null)
            nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());

        return nfcAdapter;
    }

     /**
      * serverVersion must not be null, because equals is called on it. A null additional-data
      * object is replaced by an empty one so that put has something to write into.
      */
     @Override
    public void aidRegister (
        List<byte[]> appAIDs,
        byte[] envMask,
        byte[] envData,
        List<String> handledProducts,
        String serverVersion,
        String url,
        JSONObject todohash2InAdditionnalData)
        throws Exception
    {
        if (todohash2InAdditionnalData == null)
            todohash2InAdditionnalData = new JSONObject();

        // The value 0 is never put. For any server version other than the two listed, the field is
        // added only if the caller supplied it already.
        int serviceIdForTransport = 0;

        // the service id for transport depends on the server type
        if (serverVersion.equals ("9947eb2d0a634b383f2d66278e4f486d552cfd2e"))
        {
            // For the first listed server version, 10006 is stored under "serviceIdForTransport";
            // the second stores 10020 instead.
            serviceIdForTransport = 10006;
            todohash2InAdditionnalData.put ("serviceIdForTransport", serviceIdForTransport);
        }
        else if (serverVersion.equals ("ce51d2383010f79688b8e4a12083bb6ae04179af"))
        {
            serviceIdForTransport = 10020;
            todohash2InAdditionnalData.put ("serviceIdForTransport", serviceIdForTransport);
        }

        // The parent receives the object with the added field. Data without
        // "serviceIdForTransport" fails the check in checkIntegrityOfAIDRegisterAdditionalData
        // below.
        super.aidRegister (appAIDs, envMask,  envData, handledProducts, serverVersion, url, todohash2InAdditionnalData);
    }

    @Override
    public void appUnbind(Activity activity)
    {
        super.appUnbind(activity);
    }

    @Override
    protected void checkIntegrityOfAIDRegisterAdditionalData(JSONObject todohash2InAdditionnalData)
        throws Exception
    {
        // A null argument throws NullPointerException here rather than the descriptive exception.
        if (! todohash2InAdditionnalData.has ("serviceIdForTransport"))
            throw new Exception ("for KEOLIS, inAdditionnalData param in aidRegister must contain a field 'serviceIdForTransport' ");
    }

    /**
     * Starts from the parent's error object and changes it only when the message starts with
     * "UNAVAILABLE_TARGET". In that case "description" is replaced with the readiness of
     * mCurrentDiscoveredObject, the preferred target type and the original message. A null parent
     * result or a null e is returned unchanged.
     */
    @Override
    protected JSONObject exceptionToJSONError (Exception e)
    {
        JSONObject outError = super.exceptionToJSONError (e);

        if (outError !=  null)
        {
            if (e == null)
                return outError;
            else
            {
                try
                {
                    if (e.getMessage() !=  null && e.getMessage().startsWith("UNAVAILABLE_TARGET"))
                    {
                        outError.put (
                            "description",
                            "external card or sim is not ready. "
                            +" current discovered: " + readinessState (mCurrentDiscoveredObject)
                            +" |||targetType : " +mPreferredTargetType+"  "
                            + "|||| details: " + e.getMessage() +" "
                        );
                    }
                }
                catch (Exception e2)
                {
                    // If the put fails, the error goes to D.x and the parent's error object is
                    // returned as it was.
                    D.x ("exceptionToJSONError", getClass(), e2);
                }
            }
        }

        return outError;
    }

    @Override
    public void getInformation (final CardListener cardListener)
    {
        D.c ("GETINFO", LOG_LEVEL, "putting in JSON all available info and versions about this solution");

        try 
        {
        	// Throwing here sends the failure through the catch below, so the listener gets an
        	// error object instead of data.
        	if (! mInitialized)
        		throw new Exception ("NO_INITIALIZATION");

            JSONObject todohash2JsonObj = new JSONObject();
            todohash2JsonObj.put ("ccmVersion", 557);
            todohash2JsonObj.put ("ccmDate", "2021-10-25");
            // se_libVersion is sent as "undefined" only when the library gives no version.
            todohash2JsonObj.put ("se_libVersion", Melrodex.getLibVersion());
            // put with a null value leaves the key absent, which is the case that has detects.
            if (! todohash2JsonObj.has ("se_libVersion"))
                todohash2JsonObj.put ("se_libVersion", "undefined");
            todohash2JsonObj.put ("se_nfcAgentVersion", "undefined");
            todohash2JsonObj.put ("se_servicesInfos", "undefined");

            // Event 978 carries data with a null error on success; the catch sends a null payload
            // with an error object.
            cardListener.onEvent (978, todohash2JsonObj, null);
        }
        catch (Exception e)
        {
           D.x ("getInformation", getClass(), e);
           cardListener.onEvent (978, null, exceptionToJSONError(e));
        }
    }

    @Override
    protected boolean rightPermissions()
    {
        // There is only a default branch, so every server type gives true. A null server type
        // makes the string switch throw NullPointerException.
        String serverVersion = CCMConfigurationObject.getInstance (mContext).getServerType();
        D.c ("PERMCHECK", LOG_LEVEL, "serverType "+serverVersion+" will determine what android permissions we need");
        boolean result;

        switch (serverVersion)
        {
            default:
                result = true;
                break;
        }

        return result;
    }




    @Override
    protected boolean targetChoiceCompatibleWithServerType (int... targets)
    {
        String serverVersion = CCMConfigurationObject.getInstance (mContext).getServerType();
        boolean ret = true;
        D.c ("TARGETVERIF", LOG_LEVEL, "serverType "+serverVersion+" and targets "+targets+" will determine whether we allow the targetSelect or not");

        for (int target : targets)
        {
            switch (serverVersion)
            {
                case "todohash:ACTV_PAX":
                case "todohash:ACTV_PALMARI":
                    D.c ("TARGETVERIF", LOG_LEVEL, "keolis can't be there");
                    ret =  false;
                    break;
                case "ce51d2383010f79688b8e4a12083bb6ae04179af":
                case "fe4dda6afd0a3df795f00c0a06768de297000eee":
                case "9947eb2d0a634b383f2d66278e4f486d552cfd2e":
                    D.c ("TARGETVERIF", LOG_LEVEL, "we are dealing with DUMMY_PLUG or SVD_KEOLIS_PREPROD");
                    D.c ("TARGETVERIF", LOG_LEVEL, "all targets are legal, except opportunist");
                    ret = ret && true;
                    break;
                case "aa5e781f30d80864c778cb26bfc3ef2e6024355d":
                    D.c ("TARGETVERIF", LOG_LEVEL,"we are dealing with the SVD_KEOLIS_INELIGIBLE_SIM serverType ");
                    D.c ("TARGETVERIF", LOG_LEVEL,"SIM target (1) is forbidden");
                    ret = ret && (target != 1);
                    break;
            }
        }

        return ret;
    }

    @Override
    public void targetSelect (int... targets)
        throws Exception
    {
        super.targetSelect (targets);
    }
}
