/*
 * Keeps one shared registry that turns raw card memory blocks into JSON and JSON back into bytes.
 * Block models are JSONObjects whose "fields" array gives each field's name, bitmap flag, bit size
 * and format name; they are stored by alias, while field callbacks are stored by format name in
 * separate decode and encode maps. decode and encode check their arguments, look up the model by
 * alias and pass its "fields" array to ArrayDecodingTic or ArrayEncoding. The constructor
 * registers only the generic formats, so setupIntercodeDataModel, setupInterticDataModel or the
 * add methods must run before those layouts can be used by alias. Decode callbacks report through
 * a JSONObject with "Value" and "pb", where "pb" holds "none" or a description of the problem;
 * encode callbacks return a string of '0' and '1' characters or throw EncodingException.
 */
package com.gallavik.ybo.androidintercodemanager;

import android.content.Context;
import android.util.Log;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.ybo.androidintercodemanager.datamodel.ArrayDecodingTic;
import com.gallavik.ybo.androidintercodemanager.datamodel.ArrayEncoding;
import com.gallavik.ybo.androidintercodemanager.datamodel.DefaultIntercodeBDM;
import com.gallavik.ybo.androidintercodemanager.datamodel.DefaultInterticBDM;
import com.gallavik.ybo.androidintercodemanager.datamodel.Tools;
import com.gallavik.ybo.androidintercodemanager.exceptions.AddBDMException;
import com.gallavik.ybo.androidintercodemanager.exceptions.AddFormatException;
import com.gallavik.ybo.androidintercodemanager.exceptions.DecodingException;
import com.gallavik.ybo.androidintercodemanager.exceptions.EncodingException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main class of the library.
 * Contains :
 * * managing Data Models Descriptions. Those are JSONObjects that represent the binary structure of the memory of the card.
 * They are saved in memory and contain the description of each and every block of the card.
 * * managing convertion callbacks. Each field of a Data Model has a "FieldFormat". To know how to decode each field
 * from bitmap/hex to double/int /string etc, the algorithm gets the fieldFormat and use the convertion callback associated.
 * You should add, or set, each callback needed.
 *
 */
public class InterticManager {

    /**
     * The single shared instance, created by the first getInstance(Context) call and returned by
     * both overloads afterwards, so every registry below is shared by all callers for as long as
     * this object lives.
     */
    private static InterticManager mInstance;
    /**
     * Holds the application context rather than the one passed in, so the singleton keeps no
     * reference to a shorter-lived component; callbacks use it to look up localized labels, and
     * decode and encode pass it on to the array translators.
     */
    private Context mContext;
    //HashMap<MapName,JSONObject>
    private HashMap<String, JSONObject> mDBMDictionnary = new HashMap<String, JSONObject>();
    //HashMap<MapName,InterticFormat>
    private HashMap<String, FormatCallback> mFormatDictionnary = new HashMap<String, FormatCallback>();
    /**
     * Encoders live in their own map, apart from the decoders, so one alias such as "Decimal" can
     * name both a decoder and an encoder without either replacing the other.
     */
    private HashMap<String, FormatEncodingCallback> mFormatEncodingDictionnary = new HashMap<String, FormatEncodingCallback>();

    /**
     * Day, month, two-digit year and 24-hour time; only mQRDateEncodingFormat parses with it, so a
     * "Value" string in any other layout makes that encoder fail.
     */
    private static final DateFormat kQrDateFormat = new SimpleDateFormat("dd/MM/yy HH:mm");
    public static final int V = 12;

    /**
     * Creates the instance lazily; the context is read only on that first call, so a context
     * passed on any later call is ignored and the first caller's application context stays in use.
     */
    public static InterticManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new InterticManager(context);
        }
        return mInstance;
    }

    /**
     * Returns null until getInstance(Context) has run at least once, so callers of this overload
     * rely on the instance having been created earlier.
     */
    public static InterticManager getInstance() {
        return mInstance;
    }

    /**
     * Private, so getInstance(Context) is the only way to build the object. The callback fields
     * declared further down are instance field initializers, which Java runs before this body, so
     * they are already non-null when they are registered here.
     */
    private InterticManager(Context context) {
        mContext = context.getApplicationContext();

        // Only the generic formats are registered here; the domain formats wait for the setup
        // methods. The only checked failure these add methods raise is a null alias, and none of
        // these literals is null.
        try {
            addFieldDecodingFormat("Decimal", mDecimalFormat);
            addFieldDecodingFormat("Hexadecimal", mHexadecimalFormat);
            addFieldDecodingFormat("Boolean", mBooleanFormat);
            addFieldDecodingFormat("ReverseDate", mDateReverseFormat);
            addFieldDecodingFormat("Date", mDateFormat);
            addFieldDecodingFormat("Hour", mHourFormat);

            // encoding formats
            addFieldEncodingFormat("Decimal", mDecimalEncodingFormat);
            addFieldEncodingFormat("QRDate", mQRDateEncodingFormat);
            addFieldEncodingFormat("Alphabetical", mAlphabeticalEncodingFormat);
        } catch (Exception e) {
            D.x("InterticManager", getClass(), e);
        }
    }


    /**
     * Use this to decode all data block one by one.
     *
     * @param rawData   the raw data of the block
     * @param modelName the alias of the model this data is supposed to understand. Given when adding the model manually.
     * @return a JSONObject
     * @throws Exception if anything abnormal has happened.
     */
    public JSONObject decode(byte[] rawData, String modelName) throws Exception {
        // The checks run before any lookup so each bad input gets its own message; an unknown
        // alias is stopped here instead of reaching getDBM, whose null result would then fail on
        // getJSONArray.
        if (rawData == null) {
            throw new Exception("trying to decode null data");
        }
        if (modelName == null) {
            throw new Exception("must enter alias");
        }
        if (!mDBMDictionnary.containsKey(modelName)) {
            throw new Exception("alias not found");
        }
        // Only the model's "fields" array is passed on, so other keys in the model play no part in
        // decoding; checkBDM made sure the array was present and non-empty when the model was
        // added.
        JSONObject vDataModel = getDBM(modelName);

        return ArrayDecodingTic.translateRecord(rawData, vDataModel.getJSONArray("fields"), mContext);
    }

    /**
     * Encoding
     *
     * @param pData  the data to encode
     * @param pAlias the alias of the Data Model.
     * @return the encoded bytes
     * @throws Exception if the data or alias is null, or the alias is not found
     */
    public byte[] encode(JSONObject pData, String pAlias) throws Exception {
        // Same three guards as decode, in the same order, each raising a plain Exception rather
        // than EncodingException.
        if (pData == null) {
            throw new Exception("trying to decode null  data");
        }
        if (pAlias == null) {
            throw new Exception("must enter alias");
        }
        if (!mDBMDictionnary.containsKey(pAlias)) {
            throw new Exception("alias not found");
        }
        JSONObject vDataModel = getDBM(pAlias);
        // pData is passed on whole together with the model's field list; how each field's value is
        // read out of pData is left to ArrayEncoding.encodeFromDataOnCard.
        return ArrayEncoding.encodeFromDataOnCard(pData, vDataModel.getJSONArray("fields"), mContext);
    }
    // /////////////////////////////////////////////////////////////////////
    // ////// Add/Get/Set Model table
    // ///////////////////////////////////////////////////////////////////

    /**
     * Get the number of BDM in the working set of Data Models Descriptions.
     * Be aware that the number of field in each BDM can vary as well as the structure of the data returned for each one.
     *
     * @return the number of JSONObjects in the HashMap
     */
    public int getNbOfAddedBDM() {
        // The map is created with the object and is not set to null anywhere in this class, so the
        // result is its size: one per distinct alias, because adding under an existing alias
        // replaces rather than adds.
        if (mDBMDictionnary == null) {
            return 0;
        }
        return mDBMDictionnary.size();
    }

    /**
     * Add a BDM to the Array of description.
     * Correctness of the model is checked.
     *
     * @param alias This will be the key of the Map. You should use an unique string, and refer to this string to call
     *              decode methods.
     * @param pBDM  The BDM to add.
     * @return true if a BDM was already registered under this alias
     * @throws AddBDMException if the alias is null, or if the BDM is null or does not
     *                         validate the rules to be a correctly formatted BDM.
     */
    public boolean addBlockDataModel(String alias, JSONObject pBDM) throws AddBDMException {
        // Both checks run before anything is stored, so a rejected model never displaces the one
        // already held under that alias.
        checkAlias(alias);
        checkBDM(pBDM);
        boolean annuler = false;
        if (mDBMDictionnary.containsKey(alias)) {
            annuler = true;
        }
        // The JSONObject is stored by reference, not copied, so changes the caller makes to it
        // later show up in decode and encode and are not checked again by checkBDM.
        mDBMDictionnary.put(alias, pBDM);
        return annuler;
    }

    /**
     * @param alias   The alias is the key to index the decode method.
     * @param pFormat The decoding callback registered under this alias.
     * @return true if there was already a Callback associated with this alias
     */
    public boolean addFieldDecodingFormat(String alias, FormatCallback pFormat) throws AddFormatException {
        // Only the alias is checked; a null pFormat is stored as it is, after which getFormat
        // returns null for that alias just as for one never registered.
        checkFormatAlias(alias);

        // Read before put, because put overwrites; for example the constructor registers "Hour"
        // and setupIntercodeDataModel registers it again, so that second call returns true.
        boolean vRetour = mFormatDictionnary.containsKey(alias);

        mFormatDictionnary.put(alias, pFormat);
        return vRetour;
    }

    /**
     * @param alias   The alias is the key to index the encode method.
     * @param pFormat The encoding callback registered under this alias.
     * @return true if there was already a Callback associated with this alias
     * @throws AddFormatException if the alias is null
     */
    public boolean addFieldEncodingFormat(String alias, FormatEncodingCallback pFormat) throws AddFormatException {
        // Same rule as for decoders: a null alias is rejected, a null callback is accepted and
        // stored.
        checkFormatAlias(alias);
        boolean vRetour = mFormatEncodingDictionnary.containsKey(alias);
        mFormatEncodingDictionnary.put(alias, pFormat);
        return vRetour;
    }

    /**
     * @param alias the alias of the format
     * @return the Callback associated with this alias/ null if no match
     */
    public FormatCallback getFormat(String alias) {
        // A plain map lookup; null means either that nothing was registered or that a null
        // callback was, and the two cases cannot be told apart here.
        return mFormatDictionnary.get(alias);
    }

    /**
     * @param alias the alias of the format
     * @return the Callback associated with this <b>alias</b> or null if no match
     */
    public FormatEncodingCallback getEncodingFormat(String alias) {
        return mFormatEncodingDictionnary.get(alias);
    }

    /**
     * @param pAlias the alias of the Data Model
     * @return the Data Model registered under this alias or null if no match
     */
    public JSONObject getDBM(String pAlias) {
        // Returns the very object stored by addBlockDataModel, so edits made through it change the
        // registered model.
        return mDBMDictionnary.get(pAlias);
    }


    /**
     * Setting up the models for Intercode.
     * Loads structure and convertion callback if necessary
     */
    public void setupIntercodeDataModel() {
        // All registrations share one try, so an exception at any step stops the rest: later
        // models and formats stay unregistered while earlier ones remain. Each model goes through
        // checkBDM, so a DefaultIntercodeBDM model that breaks its rules halts registration at
        // that point.
        try {
            addBlockDataModel("CounterModel", DefaultIntercodeBDM.counterModel());

            addBlockDataModel("ContractModelFFh", DefaultIntercodeBDM.contractFFh());
            addBlockDataModel("ContractModel46h", DefaultIntercodeBDM.contract46h());
            addBlockDataModel("ContractModel17h", DefaultIntercodeBDM.contract17h());
            addBlockDataModel("ContractModel20h", DefaultIntercodeBDM.contract20h());

            addBlockDataModel("EnvironmentHolder", DefaultIntercodeBDM.environmentHolder());
            addBlockDataModel("BestContracts", DefaultIntercodeBDM.bestContracts());
            addBlockDataModel("EventModel", DefaultIntercodeBDM.eventModel());


            // Models name their callback through their "format" string, so these aliases must
            // match the format names used in the models above for a lookup by that name through
            // getFormat to find them.
            addFieldDecodingFormat("PassengerClass", mPassengerClassFormat);
            addFieldDecodingFormat("VehicleClass", mVehicleClassFormat);
            addFieldDecodingFormat("PayMethod", mPayMethodFormat);
            addFieldDecodingFormat("Amount", mAmountFormat);
            // "Hour" was already registered by the constructor with this same callback; adding it
            // again replaces it with the same object and the returned true is ignored.
            addFieldDecodingFormat("Hour", mHourFormat);
            addFieldDecodingFormat("DataOVD1", mOVD1Format);
            addFieldDecodingFormat("DataOD2", mOD2Format);
            addFieldDecodingFormat("DataSale", mDataSaleFormat);
            addFieldDecodingFormat("VehicleAllowed", mVehicleAllowedFormat);
            addFieldDecodingFormat("DataPeriodicity", mDataPeriodicityFormat);
            addFieldDecodingFormat("ContractStatus", mContractStatusFormat);
            addFieldDecodingFormat("ValidityZones", mValidityZonesFormat);
            addFieldDecodingFormat("DataSold", mDataSoldFormat);
            addFieldDecodingFormat("DataPay", mDataPayFormat);
            addFieldDecodingFormat("ProfileCode", mProfileCodeFormat);
            addFieldDecodingFormat("DataCardStatus", mDataCardStatusFormat);
            addFieldDecodingFormat("Tariff", mTariffFormat);
            addFieldDecodingFormat("EventCode", mEventCodeFormat);
            addFieldDecodingFormat("RouteDirection", mRouteDirectionFormat);
        } catch (Exception e) {
            D.x("setupIntercodeDataModel", getClass(), e);
        }
    }

    /**
     * Registers the four DefaultInterticBDM models and the quarter-hour "Time" decoder; like
     * setupIntercodeDataModel it stops at the first failure. Its aliases do not overlap with those
     * of the Intercode setup, so both setups can be run without one replacing the other's entries.
     */
    public void setupInterticDataModel() {
        try {
            addBlockDataModel("KeyAndPartition", DefaultInterticBDM.keyAndPartition());
            addBlockDataModel("CounterInterticModel", DefaultInterticBDM.counterModel());
            addBlockDataModel("Usage", DefaultInterticBDM.usage());
            addBlockDataModel("Distribution", DefaultInterticBDM.distribution());
            addFieldDecodingFormat("Time", mTimeFormat);
        } catch (Exception e) {
            D.x("setupInterticDataModel", getClass(), e);
        }
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Internal checking methods
    // //////////////////////////////////////////////////////////////////////////////

    /**
     * Check the format name
     *
     * @param alias
     * @throws AddFormatException if the alias is null
     */
    private void checkFormatAlias(String alias) throws AddFormatException {
        if (alias == null) {
            throw new AddFormatException("alias cannot be null");
        }
    }

    /**
     * check alias and exception launch
     *
     * @param alias
     * @throws AddBDMException if the alias is null
     */
    private void checkAlias(String alias) throws AddBDMException {
        if (alias == null) {
            throw new AddBDMException("alias cannot be null");
        }
    }

    /**
     * Check the BD structure
     *
     * @param pBDM
     * @throws AddBDMException if the BDM is incorrectly formatted
     */
    private void checkBDM(JSONObject pBDM) throws AddBDMException {

        int i = 0;
        // The top-level checks run in order and share one message for three cases: "fields"
        // missing, present but not a JSONArray (optJSONArray returns null for any other type), or
        // an empty array.
        if (pBDM == null) {
            throw new AddBDMException("BDM cannot be null");
        } else if (!pBDM.has("fields")) {
            throw new AddBDMException("BDM format is wrong. BDM must have a JSONArray field named \"fields\" which cannot be empty. ");
        } else if (pBDM.optJSONArray("fields") == null) {
            throw new AddBDMException("BDM format is wrong. BDM must have a JSONArray field named \"fields\" which cannot be empty. ");
        } else if (pBDM.optJSONArray("fields").length() == 0) {
            throw new AddBDMException("BDM format is wrong. BDM must have a JSONArray field named \"fields\" which cannot be empty. ");
        } else {
            JSONArray vFields = pBDM.optJSONArray("fields");
            // Fields are checked in order and the first bad one throws, so the message names only
            // the earliest problem even when several fields are wrong; vPos numbers fields from 1
            // in these messages.
            while (i < vFields.length()) {
                final int vPos = i + 1;
                JSONObject vField = vFields.optJSONObject(i);
                if (vField == null) {
                    throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field is null or not a JSONObject.");
                } else if (!vField.has("name") || !vField.has("bitmap") || !vField.has("size") || !vField.has("format")) {
                    throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field (" + vField + ") is incorrectly formatted. It must have 'name', 'bitmap', 'size' and 'format'. ");
                }
                try {
                    // These checks test the stored Java type: "size" must be held as an Integer,
                    // so a value stored as a Long or a Double such as 8.0 is rejected even when it
                    // is whole, and "bitmap" must be a real Boolean, not the text "true".
                    if (!(vField.get("name") instanceof String)) {
                        throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field has a 'name' property which is not String. Well, it should be.  (" + vField + ")");
                    } else if (!(vField.get("bitmap") instanceof Boolean)) {
                        throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field has a 'bitmap' property which is not Boolean. Well, it should be. (" + vField + ") ");
                    } else if (!(vField.get("size") instanceof Integer)) {
                        throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field has a 'size' property which is not Integer. Well, it should be. (" + vField + ")");
                    } else if (!(vField.get("format") instanceof String)) {
                        throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field has a 'format' property which is not String. Well, it should be.(" + vField + ") ");
                    } else if (vField.has("interticBitmapTemplate")) {
                        if (!(vField.get("interticBitmapTemplate") instanceof String)) {
                            throw new AddBDMException(" inside 'fields' array, " + vPos + "th  field has a 'interticBitmapTemplate' property which is not String. Well, it should be. (" + vField + ") ");
                        } else {
                            // The limit -1 keeps trailing empty strings, so the piece count is
                            // always the number of 'X' plus one: "XX-XX" splits into "", "", "-",
                            // "", "" (five pieces, four X), so "size" must be 4. Without it, "XX"
                            // would split into an empty array and the count would come out as -1.
                            String[] split = vField.getString("interticBitmapTemplate").split("X", -1);

                            if (split.length - 1 != vField.getInt("size")) {
                                throw new AddBDMException(" inside 'fields' array, " + vPos
                                        + "th  field: The number of 'X' in 'interticBitmapTemplate' must be equal to the 'size' property of this field. (" + vField + ") ");
                            }
                        }
                    }
                } catch (Exception e) {
                    // The throws above land in this same catch, so an AddBDMException is re-thrown
                    // unchanged to keep its specific message; only other exceptions, such as a
                    // JSONException from get, are wrapped as "unusual problem".
                    if (e instanceof AddBDMException) {
                        throw (AddBDMException) e;
                    }
                    throw new AddBDMException("unusual problem: " + e.getMessage());
                }
                i++;
            }
        }
    }

    /**
     * Decodes the field as a number: the bytes become hex text, then decimal text through Tools,
     * which is stored as a number under "Value".
     */
    @SuppressWarnings("unused")
    private FormatCallback mDecimalFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                // "pb" is set to "unknown" before any work and becomes "none" only after "Value"
                // is written; any exception sends control to the catch, which writes a fallback
                // value and the exception's message, so callers can test "pb" for "none" to tell a
                // real value from the fallback.
                vBackup.put("pb", "unknown");

                try{
                    // parseInt is tried first; a decimal string above 2147483647 makes it throw,
                    // and the inner catch retries with Long so wider fields still decode. If that
                    // also fails, the outer catch stores 0 with the message.
                    vBackup.put("Value", Integer.parseInt(Tools.hexaToDec(Tools.bytesToHex(bytesContent))));
                } catch(Exception e){
                    vBackup.put("Value", Long.parseLong(Tools.hexaToDec(Tools.bytesToHex(bytesContent))));
                }
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Encodes the integer under "Value" as a string of '0' and '1' characters exactly pBitSize
     * long, most significant bit first.
     */
    @SuppressWarnings("unused")
    private FormatEncodingCallback mDecimalEncodingFormat = new FormatEncodingCallback() {
        @Override
        public String encodeField(JSONObject pData, int pBitSize, String pFieldName) throws EncodingException {
            try {
                // For Value 5 and pBitSize 8, toBinaryString gives "101", "%8s" right-aligns it to
                // "     101" and the space replacement yields "00000101". A value needing more
                // bits, such as 300 ("100101100", nine characters) in 8 bits, is not cut, fails
                // the length check and becomes an EncodingException; a negative value gives a
                // 32-character two's-complement string, which passes only when pBitSize is 32.
                String vBinDecimal = Integer.toBinaryString(Integer.valueOf(pData.getInt("Value")));
                vBinDecimal = String.format("%" + pBitSize + "s", vBinDecimal).replace(' ', '0');
            /*
			 * for the moment String.format does not pad with 0 on left... so we do a pirate fix
			 */
                if (vBinDecimal.length() != pBitSize) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + vBinDecimal.length() + "bit long. Should be " + pBitSize + "  ");
                }
                return vBinDecimal;
            } catch (Exception e) {
                D.x("encodeField", getClass(), e);
                throw new EncodingException(e.getMessage());
            }
        }
    };

    /**
     * Reads "Value" as text in kQrDateFormat's layout, in the device's default time zone, and
     * writes the number of seconds since the Unix epoch in pBitSize bits.
     */
    @SuppressWarnings("unused")
    private FormatEncodingCallback mQRDateEncodingFormat = new FormatEncodingCallback() {
        @Override
        public String encodeField(JSONObject pData, int pBitSize, String pFieldName) throws EncodingException {
            try {
                String vSimpleDate = pData.getString("Value");

                // Dividing the millisecond time by 1000 gives whole seconds; text that does not
                // match the pattern makes parse throw, and the catch reports it as an
                // EncodingException.
                long vInEpoch = kQrDateFormat.parse(vSimpleDate).getTime() / 1000;

                // Same padding and length rule as the decimal encoder; a time before the epoch
                // gives a negative count whose 64-character binary form fails the check unless
                // pBitSize is 64.
                String vBinDecimal = Long.toBinaryString(vInEpoch);
                vBinDecimal = String.format("%" + pBitSize + "s", vBinDecimal).replace(' ', '0');
            /*
			 * for the moment String.format does not pad with 0 on left... so we do a pirate fix
			 */
                if (vBinDecimal.length() != pBitSize) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + vBinDecimal.length() + "bit long. Should be " + pBitSize + "  ");
                }
                return vBinDecimal;
            } catch (Exception e) {
                D.x("encodeField", getClass(), e);
                throw new EncodingException(e.getMessage());
            }
        }
    };

    /**
     * Writes the text under "Value" as its UTF-8 bytes, left-filled with 0x20 bytes up to pBitSize
     * / 8 bytes, then turned into a bit string.
     */
    @SuppressWarnings("unused")
    private FormatEncodingCallback mAlphabeticalEncodingFormat = new FormatEncodingCallback() {
        @Override
        public String encodeField(JSONObject pData, int pBitSize, String pFieldName) throws EncodingException {
            try {
                String vRawValue = pData.getString("Value");
                String nameTest = vRawValue;
                byte[] anyEncoding = vRawValue.getBytes("UTF-8");
                // Integer division: a field whose size is not a multiple of 8 gets the whole bytes
                // that fit, e.g. 30 bits gives 3 bytes of text, and the final zero padding makes
                // up the rest of pBitSize.
                int localEncoding = pBitSize / 8;
                String vHexName = Tools.bytesToHex(nameTest.getBytes("UTF-8"));
                // For pBitSize 32 the width is 8 hex digits: "AB" becomes "4142", "%8s" makes "
                // 4142" and each pair of spaces becomes "20", giving "20204142". With two hex
                // digits per byte the pad is an even count of spaces, so the pairs match exactly;
                // text longer than the width is not cut here. A character that takes two UTF-8
                // bytes uses two bytes of the width.
                vHexName = String.format("%" + localEncoding * 2 + "s", vHexName).replace("  ", "20");
                String vBinName = Tools.hexaToBin(vHexName);
                vBinName = String.format("%" + pBitSize + "s", vBinName).replace(' ', '0');
            /*
			 * for the moment String.format does not pad with 0 on left... so we do a pirate fix
			 */
                if (vBinName.length() != pBitSize) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + vBinName.length() + "bit long. Should be " + pBitSize + "  ");
                }
                return vBinName;
            } catch (Exception e) {
                D.x("encodeField", getClass(), e);
                throw new EncodingException(e.getMessage());
            }
        }
    };

    /**
     * "Value" is the hex text of the field's bytes; on failure it is an empty string rather than
     * 0.
     */
    @SuppressWarnings("unused")
    private FormatCallback mHexadecimalFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                vBackup.put("pb", "unknown");
                vBackup.put("Value", Tools.bytesToHex(bytesContent));
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", "");
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };

    /**
     * True only when the first byte is exactly 1, so 0x02 or 0xFF read as false and any later
     * bytes are ignored; an empty array throws inside the try and gives false with the index error
     * in "pb".
     */
    @SuppressWarnings("unused")
    private FormatCallback mBooleanFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                vBackup.put("pb", "unknown");
                vBackup.put("Value", bytesContent[0] == 1);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", false);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Splits the field's bits into a 4-bit transport code and a transaction code made of all
     * remaining bits, maps each to a localized label and returns both in a nested object under
     * "Value".
     */
    @SuppressWarnings("unused")
    private FormatCallback mEventCodeFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                // Hex becomes binary through Tools, then "%" + bitSize + "s" left-pads with
                // spaces, which the replace turns into '0', so the bit offsets below count from
                // the field's first bit. Padding only lengthens; a longer string is not cut, and
                // offsets then start at its first character. The decoders below that slice bits
                // use this same step.
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String com1Str = vData.substring(0, 4);            //Type of transport
                String com2Str = vData.substring(4);                //Type of transaction

                // For bitSize 8 with bits "00110001", the first four give 3 and the rest give 1,
                // so TransportType is the intercode_str_metro label and TransactionType the
                // intercode_str_entry label.
                int com1Int = Integer.parseInt(com1Str, 2);
                int com2Int = Integer.parseInt(com2Str, 2);

                String vStringCom1 = "unknown";
                String vStringCom2 = "unknown";
                // Four bits always give 0 to 15, and each of those has a case here.
                switch (com1Int) {
                    case 0:
                        vStringCom1 = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        vStringCom1 = mContext.getString(R.string.intercode_str_busUrbain);
                        break;
                    case 2:
                        vStringCom1 = mContext.getString(R.string.intercode_str_busInterurbain);
                        break;
                    case 3:
                        vStringCom1 = mContext.getString(R.string.intercode_str_metro);
                        break;
                    case 4:
                        vStringCom1 = mContext.getString(R.string.intercode_str_tramway);
                        break;
                    case 5:
                        vStringCom1 = mContext.getString(R.string.intercode_str_train);
                        break;
                    case 6:
                        vStringCom1 = mContext.getString(R.string.intercode_str_ferry);
                        break;
                    case 7:
                        vStringCom1 = mContext.getString(R.string.intercode_str_toll);
                        break;
                    case 8:
                        vStringCom1 = mContext.getString(R.string.intercode_str_parking);
                        break;
                    case 9:
                        vStringCom1 = mContext.getString(R.string.intercode_str_taxi);
                        break;
                    case 10:
                        vStringCom1 = mContext.getString(R.string.intercode_str_tunnel);
                        break;
                    case 11:
                        vStringCom1 = mContext.getString(R.string.intercode_str_refilling);
                        break;
                    case 12:
                        vStringCom1 = mContext.getString(R.string.intercode_str_breakdown);
                        break;
                    case 13:
                        vStringCom1 = mContext.getString(R.string.intercode_str_repair);
                        break;
                    case 14:
                        vStringCom1 = mContext.getString(R.string.intercode_str_highSpeedTrain);
                        break;
                    case 15:
                        vStringCom1 = mContext.getString(R.string.intercode_str_other);
                        break;
                    default:
                        vStringCom1 = "unknown";
                        break;
                }
                // com2Int takes every bit after the fourth, so its range depends on bitSize and
                // codes above 8 get "unknown". A field of four bits or fewer leaves nothing or too
                // little to parse; parseInt or substring then throws and "Value" becomes an empty
                // object with the message.
                switch (com2Int) {
                    case 0:
                        vStringCom2 = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;

                    case 1:
                        vStringCom2 = mContext.getString(R.string.intercode_str_entry);
                        break;

                    case 2:
                        vStringCom2 = mContext.getString(R.string.intercode_str_exit);
                        break;

                    case 3:
                        vStringCom2 = mContext.getString(R.string.intercode_str_passage);
                        break;


                    case 4:
                        vStringCom2 = mContext.getString(R.string.intercode_str_checkpointInspection);
                        break;

                    case 5:
                        vStringCom2 = mContext.getString(R.string.intercode_str_autonomous);
                        break;

                    case 6:
                        vStringCom2 = mContext.getString(R.string.intercode_str_interchange);
                        break;

                    case 7:
                        vStringCom2 = mContext.getString(R.string.intercode_str_validation);
                        break;

                    case 8:
                        vStringCom2 = mContext.getString(R.string.intercode_str_presenceDetected);
                        break;

                    default:
                        vStringCom2 = "unknown";
                        break;
                }

                // An unknown code still ends with "pb" set to "none" here, unlike the single-code
                // decoders further down, which put the code into "pb".
                objData.put("TransportType", vStringCom1);
                objData.put("TransactionType", vStringCom2);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Slices bits 0 to 3 as the operator code, 4 to 11 as the tariff type and the rest as the
     * priority, each returned as hex text through Tools.binToHexa rather than as a label; a field
     * under 12 bits makes substring throw and gives an empty object.
     */
    @SuppressWarnings("unused")
    private FormatCallback mTariffFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vTransportPovider = vData.substring(0, 4);
                String vTariffType = vData.substring(4, 12);
                String vTripPriority = vData.substring(12);

                String vStringTransportPovider = Tools.binToHexa(vTransportPovider);
                String vStringTariffType = Tools.binToHexa(vTariffType);
                String vStringTripPriority = Tools.binToHexa(vTripPriority);

                objData.put("Exploitant", vStringTransportPovider);
                objData.put("Type", vStringTariffType);
                objData.put("Priority", vStringTripPriority);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads two 8-bit zone codes from bits 0 to 7 and 8 to 15 as hex text; bits past 16 are
     * ignored, and a shorter field makes substring throw, leaving an empty object in "Value".
     */
    @SuppressWarnings("unused")
    private FormatCallback mValidityZonesFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vZone1 = vData.substring(0, 8);
                String vZone2 = vData.substring(8, 16);

                String vStringZone1 = Tools.binToHexa(vZone1);
                String vStringZone2 = Tools.binToHexa(vZone2);

                objData.put("Zone1", vStringZone1);
                objData.put("Zone2", vStringZone2);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };

    /**
     * Bits 0 to 7 give Units and bits 8 to 12 give Val, a five-bit number from 0 to 31; anything
     * from bit 13 on is dropped. For example "00000011" followed by "00101" gives Units 3 and Val
     * 5.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDataSoldFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vSoldUnits = vData.substring(0, 8);
                String vSoldVal = vData.substring(8, 13);

                int vIntSoldUnits = Integer.parseInt(vSoldUnits, 2);
                int vIntSoldVal = Integer.parseInt(vSoldVal, 2);

                objData.put("Units", vIntSoldUnits);
                objData.put("Val", vIntSoldVal);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * The first 14 bits are a day count from a fixed base date, so at most 16383 days; all
     * remaining bits are read as the integer Sold. A 14-bit field leaves Sold empty, and more than
     * 31 remaining bits overflow parseInt; both fall back to an empty object.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDataPeriodicityFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vEndDate = vData.substring(0, 14);
                String vSold = vData.substring(14);

                int vIntEndDate = Integer.parseInt(vEndDate, 2);

                SimpleDateFormat vSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar vNewCalendar = Calendar.getInstance();
                // A fresh SimpleDateFormat is built on each call and the base is parsed in the
                // default time zone; Calendar.add on DAY_OF_MONTH carries across month and year
                // ends, so a count of 400 lands more than a year after the base. The other
                // day-count decoders work the same way.
                vNewCalendar.setTime(vSimpleDateFormat.parse("01/01/1997"));
                vNewCalendar.add(Calendar.DAY_OF_MONTH, vIntEndDate);
                Date vNewDate = vNewCalendar.getTime();
                vEndDate = vSimpleDateFormat.format(vNewDate);
                int vIntSold = Integer.parseInt(vSold, 2);

                objData.put("EndDate", vEndDate);
                objData.put("Sold", vIntSold);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Bits 0 to 13 hold the means of payment, bits 14 to 29 the price (0 to 65535), and the rest
     * the bill flag.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDataPayFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vMeansOfPayment = vData.substring(0, 14);
                String vPrice = vData.substring(14, 30);
                String vBill = vData.substring(30);

                int vIntPrice = Integer.parseInt(vPrice, 2);
                // True only when the remainder is exactly "1", a single set bit; a longer tail
                // such as "01" reads as false.
                boolean vBillBool = vBill.equals("1");

                String vStringMeansOfPayment = "";
                int vIntMeansOfPayment = Integer.parseInt(vMeansOfPayment, 2);

                // The binary labels are the same numbers as the hex codes in mPayMethodFormat,
                // e.g. 0b0000000010100101 is 0xA5, mapped to the same labels; here they come from
                // a 14-bit slice instead of a whole field, and an unlisted code gives "unknown"
                // while "pb" stays "none".
                switch (vIntMeansOfPayment) {
                    case 0b0000000010100101 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_chequeVacance);
                        break;
                    case 0b0000000010100100 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_cheque);
                        break;
                    case 0b0000000011011001 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_bonDeReduction);
                        break;
                    case 0b0000000011010111 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_bonDeCaisse);
                        break;
                    case 0b0000000011010000 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_telereglement);
                        break;
                    case 0b0000000010110111 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_telepaiement);
                        break;
                    case 0b0000000010110011 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_carteDePaiement);
                        break;
                    case 0b0000000010100000 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_chequeMobilite);
                        break;
                    case 0b0000000010010000 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_espece);
                        break;
                    case 0b0000000010000000 :
                        vStringMeansOfPayment = mContext.getString(R.string.intercode_str_debitPME);
                        break;
                    default :
                        vStringMeansOfPayment = "unknown";
                        break;
                }

                objData.put("MeansOfPayment", vStringMeansOfPayment);
                objData.put("Price", vIntPrice);
                objData.put("Bill", vBillBool);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Bits 0 to 13 are a day count from the same base date as mDateFormat, bits 14 to 29 the sale
     * device and the rest the operator code, both returned as hex text.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDataSaleFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vSaleDate = vData.substring(0, 14);
                String vSaleDevice = vData.substring(14, 30);
                String vExploitant = vData.substring(30);

                int vIntSaleDate = Integer.parseInt(vSaleDate, 2);
                SimpleDateFormat vSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar vNewCalendar = Calendar.getInstance();
                vNewCalendar.setTime(vSimpleDateFormat.parse("01/01/1997"));
                vNewCalendar.add(Calendar.DAY_OF_MONTH, vIntSaleDate);
                Date vNewDate = vNewCalendar.getTime();

                String vStringSaleDevice = Tools.binToHexa(vSaleDevice);
                vSaleDate = vSimpleDateFormat.format(vNewDate);
                String vStringExploitant = Tools.binToHexa(vExploitant);

                objData.put("SaleDate", vSaleDate);
                objData.put("SaleDevice", vStringSaleDevice);
                objData.put("Exploitant", vStringExploitant);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Two 16-bit codes, origin and destination, as hex text; bits past 32 are ignored and a field
     * under 32 bits makes substring throw.
     */
    @SuppressWarnings("unused")
    private FormatCallback mOD2Format = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vOrigin = vData.substring(0, 16);
                String vDestination = vData.substring(16, 32);

                String vStringOrigin = Tools.binToHexa(vOrigin);
                String vStringDestination = Tools.binToHexa(vDestination);

                objData.put("Origin", vStringOrigin);
                objData.put("Destination", vStringDestination);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Origin and via take 16 bits each; destination takes everything from bit 32 on, so its width
     * follows bitSize.
     */
    @SuppressWarnings("unused")
    private FormatCallback mOVD1Format = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                JSONObject objData = new JSONObject();
                String vData = String.format("%" + bitSize + "s", Tools.hexaToBin(vRawStrData)).replace(" ", "0");
                int vCount = vData.length();
                String vOrigin = vData.substring(0, 16);
                String vVia = vData.substring(16, 32);
                String vDestination = vData.substring(32);

                String vStringOrigin = Tools.binToHexa(vOrigin);
                String vStringVia = Tools.binToHexa(vVia);
                String vStringDestination = Tools.binToHexa(vDestination);

                objData.put("Origin", vStringOrigin);
                objData.put("Via", vStringVia);
                objData.put("Destination", vStringDestination);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", objData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", new JSONObject());
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads the whole field as one hex number and divides by 100.0, storing the result as text.
     */
    @SuppressWarnings("unused")
    private FormatCallback mAmountFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                double doubleStrData = intStrData / 100.0;
                // Hex "04D2" is 1234, giving "12.34"; the text is the double's own form, so 1000
                // gives "10.0", not "10.00". A value above 0x7FFFFFFF overflows parseInt and gives
                // 0 with the message.
                vRawStrData = "" + doubleStrData;

                vBackup.put("pb", "unknown");
                vBackup.put("Value", vRawStrData);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads the whole field as one code; 0 to 3 get labels, any other code gives "unknown" in
     * "Value" and the code in decimal in "pb". On an exception "Value" is the Integer 0, so
     * callers cannot assume "Value" is always a String; the single-code decoders below follow this
     * same pattern.
     */
    @SuppressWarnings("unused")
    private FormatCallback mRouteDirectionFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringRouteDirection = "";
                switch (intStrData) {
                    case 0x00:
                        vStringRouteDirection = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 0x01:
                        vStringRouteDirection = mContext.getString(R.string.intercode_str_single);
                        break;
                    case 0x02:
                        vStringRouteDirection = mContext.getString(R.string.intercode_str_route_return);
                        break;
                    case 0x03:
                        vStringRouteDirection = mContext.getString(R.string.intercode_str_circular);
                        break;
                    default:
                        vStringRouteDirection = "unknown";
                }

                vBackup.put("Value", vStringRouteDirection);
                if (vStringRouteDirection.equals("unknown")) {
                    vBackup.put("pb", "unknown route direction: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * The code table is sparse: values between listed ones, such as 0x08 to 0x0C or 0x20, fall to
     * the default, and "pb" then shows the code in decimal, e.g. 0x20 appears as 32.
     */
    @SuppressWarnings("unused")
    private FormatCallback mContractStatusFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringContractStatus = "";
                switch (intStrData) {
                    case 0x00:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_never_validated);
                        break;
                    case 0x01:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_used_once);
                        break;
                    case 0x02:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_validated);
                        break;
                    case 0x03:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_renewment_notification_sent);
                        break;
                    case 0x04:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_punched);
                        break;
                    case 0x05:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_cancelled);
                        break;
                    case 0x06:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_interrupted);
                        break;
                    case 0x07:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_status_ok);
                        break;
                    case 0x0D:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_not_available_for_validation);
                        break;
                    case 0x0E:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_free_entry);
                        break;
                    case 0x0F:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_active);
                        break;
                    case 0x10:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_pre_allocated);
                        break;
                    case 0x11:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_completed_and_and_be_removed);
                        break;
                    case 0x12:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_completed_and_and_cant_be_removed);
                        break;
                    case 0x13:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_blocked);
                        break;
                    case 0x14:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_data_group_encrypted_flag);
                        break;
                    case 0x15:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_data_group_anonymous_flag);
                        break;
                    case 0x21:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_pending);
                        break;
                    case 0x3F:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_suspended);
                        break;
                    case 0x58:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_disabled);
                        break;
                    case 0x7D:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_suspended_contract);
                        break;
                    case 0x7E:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_invalid);
                        break;
                    case 0x7F:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_invalid_and_reimbursed);
                        break;
                    case 0xFF:
                        vStringContractStatus = mContext.getString(R.string.intercode_str_deletable);
                        break;
                    default:
                        vStringContractStatus = "unknown";
                }

                vBackup.put("Value", vStringContractStatus);
                if (vStringContractStatus.equals("unknown")) {
                    vBackup.put("pb", "unknown pay method: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Codes 0x00 to 0x13 each have a label; 0x14 and above are unknown.
     */
    @SuppressWarnings("unused")
    private FormatCallback mProfileCodeFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringProfileCode = "";
                switch (intStrData) {
                    case 0x00:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 0x01:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_adult);
                        break;
                    case 0x02:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_child);
                        break;
                    case 0x03:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_student);
                        break;
                    case 0x04:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_oldAgePensioner);
                        break;
                    case 0x05:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_disabledNotfurtherspecified);
                        break;
                    case 0x06:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_disabledVisuallyImpaired);
                        break;
                    case 0x07:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_disabledHearingImpaired);
                        break;
                    case 0x08:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_unemployed);
                        break;
                    case 0x09:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_staff);
                        break;
                    case 0x0A:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_military);
                        break;
                    case 0x0B:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_resident);
                        break;
                    case 0x0C:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_industrialOwnedHaulage);
                        break;
                    case 0x0D:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_busTransportCompany);
                        break;
                    case 0x0E:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_farDistanceTransport);
                        break;
                    case 0x0F:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_localTransport);
                        break;
                    case 0x10:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_commuter);
                        break;
                    case 0x11:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_animal);
                        break;
                    case 0x12:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_object);
                        break;
                    case 0x13:
                        vStringProfileCode = mContext.getString(R.string.intercode_str_schoolar);
                        break;
                    default:
                        vStringProfileCode = "unknown";
                }

                vBackup.put("Value", vStringProfileCode);
                if (vStringProfileCode.equals("unknown")) {
                    vBackup.put("pb", "unknown profile code: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Only codes 0 to 3 have labels; the code is the whole field.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDataCardStatusFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringDataCardStatus = "";
                switch (intStrData) {
                    case 0x00:
                        vStringDataCardStatus = mContext.getString(R.string.intercode_str_anonymous);
                        break;
                    case 0x01:
                        vStringDataCardStatus = mContext.getString(R.string.intercode_str_identified);
                        break;
                    case 0x02:
                        vStringDataCardStatus = mContext.getString(R.string.intercode_str_personalised);
                        break;
                    case 0x03:
                        vStringDataCardStatus = mContext.getString(R.string.intercode_str_providerSpecific);
                        break;
                    default:
                        vStringDataCardStatus = "unknown";
                }

                vBackup.put("Value", vStringDataCardStatus);
                if (vStringDataCardStatus.equals("unknown")) {
                    vBackup.put("pb", "unknown card status: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Codes 0 to 2 have labels; 0 takes the intercode_str_all label.
     */
    @SuppressWarnings("unused")
    private FormatCallback mPassengerClassFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringPassengerClass = "";
                switch (intStrData) {
                    case 0x00:
                        vStringPassengerClass = mContext.getString(R.string.intercode_str_all);
                        break;
                    case 0x01:
                        vStringPassengerClass = mContext.getString(R.string.intercode_str_firstClass);
                        break;
                    case 0x02:
                        vStringPassengerClass = mContext.getString(R.string.intercode_str_secondClass);
                        break;
                    default:
                        vStringPassengerClass = "unknown";
                }

                vBackup.put("Value", vStringPassengerClass);
                if (vStringPassengerClass.equals("unknown")) {
                    vBackup.put("pb", "unknown passenger class: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads the whole field as one code, using the same table that mDataPayFormat applies to its
     * 14-bit slice.
     */
    @SuppressWarnings("unused")
    private FormatCallback mPayMethodFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringPayMethod = "";
                switch (intStrData) {
                    case 0x80:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_debitPME);
                        break;
                    case 0x90:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_espece);
                        break;
                    case 0xA0:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_chequeMobilite);
                        break;
                    case 0xB3:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_carteDePaiement);
                        break;
                    case 0xB7:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_telepaiement);
                        break;
                    case 0xD0:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_telereglement);
                        break;
                    case 0xD7:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_bonDeCaisse);
                        break;
                    case 0xD9:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_bonDeReduction);
                        break;
                    case 0xA4:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_cheque);
                        break;
                    case 0xA5:
                        vStringPayMethod = mContext.getString(R.string.intercode_str_chequeVacance);
                        break;
                    default:
                        vStringPayMethod = "unknown";
                }

                vBackup.put("Value", vStringPayMethod);
                if (vStringPayMethod.equals("unknown")) {
                    vBackup.put("pb", "unknown pay method: " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Codes 0 to 5 use the same labels as transport codes 0 to 5 in mEventCodeFormat, but 6 and 7
     * map differently here (intercode_str_highSpeedTrain and intercode_str_busTrain).
     */
    @SuppressWarnings("unused")
    private FormatCallback mVehicleAllowedFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringVehicleAllowed = "";
                switch (intStrData) {
                    case 0x00:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 0x01:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_busUrbain);
                        break;
                    case 0x02:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_busInterurbain);
                        break;
                    case 0x03:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_metro);
                        break;
                    case 0x04:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_tramway);
                        break;
                    case 0x05:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_train);
                        break;
                    case 0x06:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_highSpeedTrain);
                        break;
                    case 0x07:
                        vStringVehicleAllowed = mContext.getString(R.string.intercode_str_busTrain);
                        break;
                    default:
                        vStringVehicleAllowed = "unknown";
                }

                vBackup.put("Value", vStringVehicleAllowed);
                if (vStringVehicleAllowed.equals("unknown")) {
                    vBackup.put("pb", "unknown vehicle allowed " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Codes 0 to 3 have labels; the code is the whole field.
     */
    @SuppressWarnings("unused")
    private FormatCallback mVehicleClassFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                int intStrData = Integer.parseInt(vRawStrData, 16);
                String vStringVehicleClass = "";
                switch (intStrData) {
                    case 0x00:
                        vStringVehicleClass = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 0x01:
                        vStringVehicleClass = mContext.getString(R.string.intercode_str_first);
                        break;
                    case 0x02:
                        vStringVehicleClass = mContext.getString(R.string.intercode_str_standard);
                        break;
                    case 0x03:
                        vStringVehicleClass = mContext.getString(R.string.intercode_str_premium);
                        break;
                    default:
                        vStringVehicleClass = "unknown";
                }

                vBackup.put("Value", vStringVehicleClass);
                if (vStringVehicleClass.equals("unknown")) {
                    vBackup.put("pb", "unknown vehicle class " + intStrData + " ");
                } else {
                    vBackup.put("pb", "none");
                }
            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads the whole field as minutes since midnight and formats it as two-digit "HH:mm".
     */
    @SuppressWarnings("unused")
    private FormatCallback mHourFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            Log.v("mHourFormat", "HERE");
            JSONObject vBackup = new JSONObject();
            try {
                Log.v("mHourFormat", "HERE");
                String vRawStrData = Tools.bytesToHex(bytesContent);
                Log.v("vRawStrData", vRawStrData);
                // hexa -> dec
                int intStrData = Integer.parseInt(vRawStrData, 16);
                // Hex "021C" is 540, giving 9 hours and 0 minutes, "09:00"; hours are not wrapped
                // at 24, so 1500 gives "25:00". For these non-negative counts the floor equals
                // integer division by 60.
                int hours = (int) Math.floor(intStrData / 60.);
                int minutes = intStrData % 60;

                String vOutputStr = (hours < 10 ? "0" + hours : hours + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "");

                Log.v("outHour", vOutputStr);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", vOutputStr);
                vBackup.put("pb", "none");

            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };

    /**
     * Same as mHourFormat but the field counts quarter hours; it is registered only by
     * setupInterticDataModel.
     */
    @SuppressWarnings("unused")
    private FormatCallback mTimeFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                Log.v("mTimeFormat", "HERE");
                String vRawStrData = Tools.bytesToHex(bytesContent);
                Log.v("vRawStrData", vRawStrData);
                // hexa -> dec, in quarters of an hour
                int intStrData = Integer.parseInt(vRawStrData, 16) * 15;
                // Hex "22" is 34 quarter hours, 510 minutes, giving 8 hours and 30 minutes,
                // "08:30".
                int hours = (int) Math.floor(intStrData / 60.);
                int minutes = intStrData % 60;

                String vOutputStr = (hours < 10 ? "0" + hours : hours + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "");
                Log.v("outHour", vOutputStr);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", vOutputStr);
                vBackup.put("pb", "none");

            } catch (Exception e) {
                try {
                    vBackup.put("Value", 0);
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Reads the whole field as a day count from a fixed base date and returns it as "dd/MM/yyyy"
     * text; on failure "Value" is an empty string.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDateFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                String vRawStrData = Tools.bytesToHex(bytesContent);
                // hexa -> dec
                int intStrData = Integer.parseInt(vRawStrData, 16);

                SimpleDateFormat vSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar vNewCalendar = Calendar.getInstance();
                vNewCalendar.setTime(vSimpleDateFormat.parse("01/01/1997"));
                vNewCalendar.add(Calendar.DAY_OF_MONTH, intStrData);
                Date vNewDate = vNewCalendar.getTime();

                String output = vSimpleDateFormat.format(vNewDate);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", output);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", "");
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };


    /**
     * Day count like mDateFormat, but the bits go through Tools.bytesToBitmap, Tools.inverse and
     * Tools.bitmapToString before being read.
     */
    @SuppressWarnings("unused")
    private FormatCallback mDateReverseFormat = new FormatCallback() {
        @Override
        public JSONObject decodeField(byte[] bytesContent, int bitSize, String fieldName) throws DecodingException {
            JSONObject vBackup = new JSONObject();
            try {
                //transformation from bitmap to bin
                String strInverseBin = Tools.bitmapToString(Tools.inverse(Tools.bytesToBitmap(bytesContent)));
                // bin -> dec
                int intValue = Integer.parseInt(strInverseBin.substring(strInverseBin.length() - bitSize), 2);

                // Only the last bitSize characters of that text are parsed, so any extra
                // characters at the front are dropped; text shorter than bitSize makes substring
                // throw and "Value" falls back to an empty string.
                SimpleDateFormat vSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar vNewCalendar = Calendar.getInstance();
                vNewCalendar.setTime(vSimpleDateFormat.parse("01/01/1997"));
                vNewCalendar.add(Calendar.DAY_OF_MONTH, intValue);
                Date vNewDate = vNewCalendar.getTime();

                String output = vSimpleDateFormat.format(vNewDate);

                vBackup.put("pb", "unknown");
                vBackup.put("Value", output);
                vBackup.put("pb", "none");
            } catch (Exception e) {
                try {
                    vBackup.put("Value", "");
                    vBackup.put("pb", e.getMessage());
                } catch (Exception e2) {
                }
            }
            return vBackup;
        }
    };

}
