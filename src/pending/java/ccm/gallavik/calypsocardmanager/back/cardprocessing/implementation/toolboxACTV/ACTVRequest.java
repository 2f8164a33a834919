/*
 * Builds JSON request objects for a client/server protocol whose message kinds are told apart by
 * numeric codes in the id field. Each builder writes the id and kVersion, and adds a signature and
 * the shared sequence counter where the message needs them. Optional fields are added only when
 * their argument is non-null or non-empty. ExchangeSamCmdRequest also passes its request to
 * sNetwork.getInstance().sendGetRequest and returns that reply, while the build methods only
 * return the object. The signature comes from sPrefs in ExchangeSamCmdRequest and from
 * CCMConfigurationObject's server authentication token in the build methods.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.toolboxACTV;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import com.gallavik.toolbox.spirtechmodule.utils.ErrorLogger;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ACTVRequest {

    /**
     * Written into the version field of every request built here.
     */
    public static final int kVersion = 3 ;

    /**
     * ExchangeSamCmdRequest and buildClientSAMCmdRequest share this counter. It starts at 1 and is
     * pre-incremented, so the first SAM command carries sequence 2 and the next one 3.
     */
    public static int mRequestSequenceId = 1 ;

    /**
     * Codes for the id field: client codes are in the 200s and server codes in the 300s. Of these,
     * only CLIENT_AUTH, CLIENT_SAM_CMD and CLIENT_FILES are written here.
     */
    public static final int  CLIENT_AUTH  = 201;
    public static final int  CLIENT_SAM_CMD  = 202;
    public static final int  CLIENT_UPDATE  = 203;
    public static final int  CLIENT_FILES  = 205;
    public static final int  SERVER_AUTH   = 301;
    public static final int  SERVER_SAM_RSP   = 302;
    public static final int  SERVER_UPDATE   = 303;
    public static final int  SERVER_PRESENCE = 390;
    public static final int  SERVER_ERROR    = 399;
    public static final int  SERVER_ERROR_AUTH    = 309;

    // JSON fields for all messages
    public static final String FIELD_ID         = "id" ;
    public static final String FIELD_VERSION        = "version" ;
    public static final String FIELD_SIGNATURE      = "signature" ;
    public static final String FIELD_SEQUENCE       = "sequence" ;

    // JSON fields for Update request/response
    public static final String FIELD_TERMINAL    = "terminal" ;
    public static final String FIELD_MESSAGES    = "messages" ;
    public static final String FIELD_BLACKLIST   = "blacklist" ;
    public static final String FIELD_QRCODEVAL   = "qrcodes" ;
    public static final String FIELD_LINES       = "lines" ;
    public static final String FIELD_PROFILES    = "profiles" ;
    public static final String FIELD_CONT_FOR_SALE    = "contractsForSale" ;
    public static final String FIELD_CONT_OTHER       = "contractsOther" ;


    public static final String FIELD_DATE_MESSAGES    = "date_messages" ;
    public static final String FIELD_DATE_BLACKLIST   = "date_blacklist" ;
    public static final String FIELD_DATE_QRCODE      = "date_qrcode" ;
    public static final String FIELD_DATE_LINES       = "date_lines" ;
    public static final String FIELD_DATE_STATIONS    = "date_stations" ;
    public static final String FIELD_DATE_PROFILES    = "date_profiles" ;
    public static final String FIELD_DATE_CONTRACTS   = "date_contracts" ;


    public static final String FIELD_OFFSET_MONTH_CARD       = "offsetMonthCard" ;
    public static final String FIELD_RELOAD_NUM_CARD         = "reloadNumberCard" ;

    public static final String FIELD_RANGEEND       = "rangeEnd" ;



    // JSON fields for SAM Cmd request/response
    public static final String FIELD_ACTION  = "action" ;
    public static final String FIELD_GROUP   = "group" ;
    public static final String FIELD_CHANNEL = "channel" ;
    public static final String FIELD_TYPE    = "type" ;
    public static final String FIELD_APDU    = "apdu" ;
    public static final String FIELD_INFOS   = "infos" ;

    public static final String FIELD_OFFSET_MONTH       = "offsetMonth" ;
    public static final String FIELD_RELOAD_NUMBER = "reloadNumber" ;


    public static final String FIELD_RANGESTART       = "rangeStart" ;

    // JSON fields for Client log-in
    public static final String FIELD_LOGIN     = "login" ;
    public static final String FIELD_PASSWORD  = "password" ;

    // JSON fields for Files request
    public static final String FIELD_CONTROL_NAME	        = "control_name" ;
    public static final String FIELD_CONTROL_FILE	        = "control_file" ;
    public static final String FIELD_VALIDATION_NAME		= "validation_name" ;
    public static final String FIELD_VALIDATION_FILE		= "validation_file" ;
    public static final String FIELD_SALE_NAME        	= "sale_name" ;
    public static final String FIELD_SALE_FILE        	= "sale_file" ;


    /**
     * Log level for the per-APDU trace lines.
     */
    public static final int   LOG_LEVEL	= 6 ;
    private static final String FIELD_SALE_POINT		= "sale_point" ;

    /**
     * Errors from building the JSON are not caught here but propagate through the throws clause,
     * unlike in the build methods. The infos are kept in call order as a JSONArray of objects.
     */
    static public JSONObject ExchangeSamCmdRequest(String vAction, Integer vGroup, Integer vChannel, List<String> vApdu, JSONObject... vInfos)
    throws Exception {
    JSONObject request = new JSONObject();
    // Reads the signature from preferences with "" as the default. Unlike the build methods, this
    // one sends it even when it is empty.
    String vSign = sPrefs.getInstance().getPrefString("8d3deaad481ff903c5c928d207a41b47c30e8f26","") ;

        request.put(FIELD_ID, CLIENT_SAM_CMD);
        request.put(FIELD_VERSION, kVersion);
        request.put(FIELD_SEQUENCE, ++mRequestSequenceId);
        request.put(FIELD_SIGNATURE, vSign);

        if (vAction != null)
            request.put(FIELD_ACTION, vAction);

        if (vGroup != null)
            request.put(FIELD_GROUP, vGroup);

        if (vChannel != null)
            request.put(FIELD_CHANNEL, vChannel);

        // Each APDU is logged and then appended in order, and a null or empty list leaves the apdu
        // field out.
        if ((vApdu != null) && (vApdu.size() != 0)) {
            JSONArray apduArray = new JSONArray();
            for (String item : vApdu) {
                ErrorLogger.log("EXCHANGE",LOG_LEVEL,"-> SAM:" + item + "  ");
                apduArray.put(item);
            }
            request.put(FIELD_APDU, apduArray);
        }

        if ((vInfos != null) && (vInfos.length != 0)) {
            // Puts the infos as a JSONArray.
            request.put(FIELD_INFOS, new JSONArray(Arrays.asList(vInfos)));
        }

        // Returns the server's reply, not the request that was built.
        return sNetwork.getInstance().sendGetRequest(request);
    }

    /**
     * Carries no signature and no sequence number. On any exception it logs and returns null
     * instead of a partial object.
     */
    public static JSONObject buildClientAuthRequest(String vLogin, String vPassword) {
    JSONObject request = new JSONObject();
    try {
        request.put(FIELD_ID,       CLIENT_AUTH);
        request.put(FIELD_VERSION,  kVersion);
        request.put(FIELD_LOGIN,    vLogin);
        request.put(FIELD_PASSWORD, vPassword);
        }
    catch (Exception vException) {
        ErrorLogger.logException("buildClientAuthRequest",ACTVRequest.class,vException);
        request = null;
        }

        return request;
    }

    /**
     * Sends each of the three files only when its data is non-null, as a single-line Base64 string
     * together with its name. A name given without data is dropped. Any exception, including a
     * null token, logs and returns null.
     */
    public static JSONObject buildClientFilesRequest(Context vContext ,
                                                     String vControlName, byte[] vControlData,
                                                     String vValidationName, byte[] vValidationData,
                                                     String vSaleName, byte[] vSaleData)
    {
    JSONObject request = new JSONObject();
    try {
            request.put(FIELD_ID, CLIENT_FILES);
            request.put(FIELD_VERSION, kVersion);

            String vSign = CCMConfigurationObject.getInstance(vContext).getServerAuthenticationToken();

            // The signature field is left out when the token is empty.
            if (vSign.length() > 0)
                request.put(FIELD_SIGNATURE, vSign);

            if (vControlData != null) {
                request.put(FIELD_CONTROL_FILE, new String(Base64.encode(vControlData,Base64.NO_WRAP)));
                request.put(FIELD_CONTROL_NAME, vControlName);
            } // if (vControlData != null)

            if (vValidationData != null) {
                request.put(FIELD_VALIDATION_FILE, new String(Base64.encode(vValidationData,Base64.NO_WRAP)));
                request.put(FIELD_VALIDATION_NAME, vValidationName);
            } // if (vValidationData != null)

            if (vSaleData != null) {
                request.put(FIELD_SALE_FILE, new String(Base64.encode(vSaleData ,Base64.NO_WRAP)));
                request.put(FIELD_SALE_NAME, vSaleName);
            } // if (vSaleData != null)
        }
        catch (Exception vException) {
            ErrorLogger.logException("buildClientFilesRequest" ,ACTVRequest.class,vException);
            request = null;
        }
        return request;
    }


    /**
     * On an exception this method logs and still returns the partly filled request, not null as
     * the other build methods do.
     */
    public static JSONObject buildClientSAMCmdRequest(String vAction,
                                                      Integer vGroup,
                                                      Integer vChannel,
                                                      String vType,
                                                      String[] vApdu,
                                                      Context vContext,
                                                      String... vInfos)
    {
        JSONObject request = new JSONObject();
        try {

            request.put(FIELD_ID, CLIENT_SAM_CMD);
            request.put(FIELD_VERSION, kVersion);
            // Advances the same counter as ExchangeSamCmdRequest.
            request.put(FIELD_SEQUENCE, ++mRequestSequenceId);

            String vSign = CCMConfigurationObject.getInstance(vContext).getServerAuthenticationToken();

            if (vSign.length() > 0)
                request.put(FIELD_SIGNATURE, vSign);

            if (vAction != null)
                request.put(FIELD_ACTION, vAction);

            // Sends vGroup whenever a group is given.
            if (vGroup != null)
                request.put(FIELD_GROUP, vGroup);

            if (vChannel != null)
                request.put(FIELD_CHANNEL, vChannel);


            if (vType != null)
                request.put(FIELD_TYPE, vType);

            // APDUs keep their array order, and a null or empty array leaves the field out.
            if ((vApdu != null) && (vApdu.length != 0)) {
                JSONArray apduArray = new JSONArray();
                for (int i =0 ; i< vApdu.length ; i++) {
                    apduArray.put(vApdu[i]);
                }
                request.put(FIELD_APDU, apduArray);
            }

            // infos come as triples: name, value, type ("Int" for numeric values)
            if ((vInfos != null) && (vInfos.length %3==0) ) {
                // If the length is not a multiple of three, all infos are dropped without error.
                // For example, ("count","5","Int","label","x","Str") gives
                // {"count":5,"label":"x"}.
                JSONObject vConfiguration = new JSONObject() ;
                for (int i = 0 ; i < vInfos.length ; i+=3) {
                    String name = vInfos[i];
                    String val = vInfos[i+1];
                    Log.d("saleConf","name:" + name + "val:" + val);
                    // The tag match is case-sensitive: only exactly "Int" is parsed as a long. A
                    // non-numeric value tagged "Int" throws NumberFormatException, which the catch
                    // below handles, and the infos field is then left out.
                    if (vInfos[i+2].equals("Int")) {
                        vConfiguration.put(name,Long.parseLong(val));
                    }
                    else
                        vConfiguration.put(name,val);
                }
                // A zero-length array passes the modulo check, and this guard keeps an empty infos
                // object out of the request.
                if ((vInfos.length >= 3)) request.put(FIELD_INFOS, vConfiguration);
            }
        }
        catch (Exception vException) {
            ErrorLogger.logException("buildClientSAMCmdRequest" ,ACTVRequest.class,vException);
        }
        return request;
    }

    /**
     * Field names and codes for message data entries, kept apart from the outer request fields
     * although "id", "type" and "action" share their values.
     */
    public class MessageDataFields {
        /**
         * Type codes 1 and 8 for the two kinds of message data.
         */
        public static final int MESSAGEDATA_VALISATION = 1 ;
        public static final int MESSAGEDATA_CONTROL = 8 ;
        public static final String FIELD_ID     = "id";
        public static final String FIELD_TYPE           = "type";
        public static final String FIELD_ACTION         = "action";
        public static final String FIELD_MESSAGE        = "message";
        public static final String FIELD_TREATMENT      = "treatment";
        public static final String FIELD_REFUSALCODE    = "refusalCode";
        public static final String FIELD_EXPORTREFUSALCODE    = "exportRefusalCode";
    }

}
