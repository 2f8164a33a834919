/*
 * An Intent whose prepare methods each set an action and its extras and then return this, so calls
 * can be chained. prepareIntent addresses the intent to NFCReceiver_NormalAndroidNFC and adds the
 * front callback id and package. The prepareFor methods pick the request: AID registration,
 * binding, deleting or updating instantiation data, reading, or showing or hiding settings.
 * Calling two prepareFor methods on one intent keeps the later action but collects the extras of
 * both. Byte arrays travel as hex strings and JSON arrays as JSON text.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.net.URL;
import java.util.List;

import org.json.JSONArray;

public class IntentForBackService extends Intent
{
    private static final int RESERVED_VALUE = 8;

    /**
     * Each AID is converted to hex in list order, so two AIDs become a JSON array text of two hex
     * strings. The list, the arrays and the URL must be non-null, because each is read here.
     */
    public IntentForBackService prepareForAIDRegister(List<byte[]> appAIDs, byte[] envMask,  byte[] envData, URL endPointURL, String appServer)
    {
        JSONArray appAIDsJSON = new JSONArray();
        for (int i = 0; i < appAIDs.size(); i++)
            appAIDsJSON.put(GallavikTools.bytesToHex(appAIDs.get(i)));

        String sEnvMask = GallavikTools.bytesToHex (envMask);
        String sEnvData = GallavikTools.bytesToHex (envData);
        String sURL = endPointURL.toString();

        setAction("AID_REGISTER");
        putExtra("AppAIDS", appAIDsJSON.toString());
        putExtra("EnvMask", sEnvMask);
        putExtra("EnvData", sEnvData);
        putExtra("ServerEndPoint", sURL);
        putExtra("ServerType", appServer);

        return this;
    }

    public IntentForBackService prepareForBinding()
    {
        setAction("BIND");
        return this;
    }

   /**
    * This overload sends only the server type under DELETE_INSTANTIATION_DATA. The JSONArray
    * overload below uses the separate DELETE_INSTANTIATION_DATA_SPEC action.
    */
   public IntentForBackService prepareForInstantiationDataDeleting(String appServer)
    {
        setAction("DELETE_INSTANTIATION_DATA");
        putExtra("ServerType", appServer);
        return this;
    }

   public IntentForBackService prepareForInstantiationDataDeleting(JSONArray todohash2JsonArray)
    {
        setAction("DELETE_INSTANTIATION_DATA_SPEC");
        putExtra("DeleteInstantiationData", todohash2JsonArray.toString());

        return this;
    }

   /**
    * The array is sent as JSON text under "UpdateInstantiationData".
    */
   public IntentForBackService prepareForInstantiationDataUpdating(JSONArray todohash2JsonArray)
    {
        setAction("UPDATE_INSTANTIATION_DATA");
        putExtra("UpdateInstantiationData", todohash2JsonArray.toString());

        return this;
    }

    public IntentForBackService prepareForReading(String appServer)
    {
        setAction("READ");
        putExtra("ServerType", appServer);
        return this;
    }

    public IntentForBackService prepareForSettingsDisabling()
    {
        setAction("HIDESETTINGS");
        return this;
    }

    public IntentForBackService prepareForSettingsEnabling()
    {
        setAction("SHOWSETTINGS");
        return this;
    }

	/**
	 * Setting the component makes this an explicit intent aimed at the receiver class.
	 * frontCallbackId is put as a long, while every other extra here is a string.
	 */
	public IntentForBackService prepareIntent(Context mContext, long frontCallbackObjectId, String frontPackageName) 
	{
		setComponent(new ComponentName(mContext, NFCReceiver_NormalAndroidNFC.class));

        putExtra ("frontCallbackId", frontCallbackObjectId);
        putExtra ("frontPackage", frontPackageName);

		return this;
	}
}
