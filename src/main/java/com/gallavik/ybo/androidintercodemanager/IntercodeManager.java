/*
 * Converts raw card records into JSON and back. Each conversion looks up a named block data model,
 * a JSON object whose "fields" array describes every field, and hands that array to ArrayDecoding
 * or ArrayEncoding. One shared IntercodeManager owns three registries: models by alias, decoding
 * callbacks by format name and encoding callbacks by format name. The constructor registers a base
 * set of formats; setupIntercodeDataModel and setupInterticDataModel add models and further
 * decoders, and decode or encode throw "alias not found" for any model not yet added. Each
 * decoding callback returns an object holding "Value" and a "pb" status string instead of
 * throwing.
 */
package com.gallavik.ybo.androidintercodemanager;

import android.content.Context;
import android.util.Pair;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.ybo.androidintercodemanager.datamodel.ArrayDecoding;
import com.gallavik.ybo.androidintercodemanager.datamodel.ArrayEncoding;
import com.gallavik.ybo.androidintercodemanager.datamodel.DefaultIntercodeBDM;
import com.gallavik.ybo.androidintercodemanager.datamodel.DefaultInterticBDM;
import com.gallavik.ybo.androidintercodemanager.datamodel.Tools;
import com.gallavik.ybo.androidintercodemanager.exceptions.AddBDMException;
import com.gallavik.ybo.androidintercodemanager.exceptions.AddFormatException;
import com.gallavik.ybo.androidintercodemanager.exceptions.DecodingException;
import com.gallavik.ybo.androidintercodemanager.exceptions.EncodingException;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntercodeManager {
    public static final int V=12;
    /**
     * Created lazily by getInstance(Context). Every later call returns this same object, so the
     * Context passed on any call after the first is not used.
     */
    private static IntercodeManager mInstance;
    /**
     * Shared by every call of the QRDate encoder. The pattern stops at minutes, so a parsed
     * instant never carries seconds.
     */
    private static final DateFormat kQrDateFormat=new SimpleDateFormat("dd/MM/yy HH:mm");



    /**
     * The constructor stores getApplicationContext() rather than the context it was given. The
     * enum decoders read their localized labels from it through getString.
     */
    private Context mContext;

    /**
     * Creates the instance on the first call only. The context must be non-null on that call,
     * because the constructor calls getApplicationContext on it.
     */
    public static IntercodeManager getInstance(Context context) {
        if (mInstance == null) mInstance = new IntercodeManager(context);
        return mInstance;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static IntercodeManager getInstance() {
        return mInstance;
    }


    /**
     * A static field that the constructor resets to a fresh object holding only "bitmapEndianness"
     * = "little".
     */
    private static JSONObject mOptions;

    /**
     * Replaces the whole options object instead of merging into it, so the default
     * bitmapEndianness entry is lost unless the caller's object contains it. Returns this so calls
     * can be chained.
     */
    public IntercodeManager setOptions(JSONObject options) {
        mOptions = options;
        return this;
    }

    public JSONObject getOptions() {
        return mOptions;
    }


    /**
     * Field initializers, including the callback objects and the three HashMaps declared further
     * down, run before this body. The references registered here are therefore already non-null.
     */
    private IntercodeManager(Context context) {
        this.mContext = context.getApplicationContext();
        mOptions = new JSONObject();
        // Any exception from the registrations below is passed to D.x and not rethrown.
        // Construction still completes, keeping whatever was registered before the failure.
        try {
            mOptions.put("bitmapEndianness", "little");
            addFieldDecodingFormat("Decimal", mDecimalFormat);
            addFieldDecodingFormat("Hexadecimal", mHexadecimalFormat);
            addFieldDecodingFormat("Boolean", mBooleanFormat);
            addFieldDecodingFormat("ReverseDate", mDateReverseFormat);
            addFieldDecodingFormat("ReverseDateRel15", mDateReverseRel15Format);
            addFieldDecodingFormat("Date", mDateFormat);

            // Encoding names live in a separate map from decoding names. "Decimal" here and
            // "Decimal" above are two independent entries and can be replaced independently.
            addFieldEncodingFormat("Decimal", mDecimalEncodingFormat);
            addFieldEncodingFormat("QRDate", mQRDateEncodingFormat);
            addFieldEncodingFormat("Alphabetical", mAlphabeticalEncodingFormat);

            addFieldEncodingFormat("Hexadecimal", mHexadecimalEncodingFormat);

            addFieldEncodingFormat("Boolean", mBooleanEncodingFormat);


        } catch (Exception e) {
            D.x("IntercodeManager", getClass(), e);
        }
    }

    /**
     * Checks its inputs in order: data not null, alias not null, alias registered. It throws a
     * plain Exception with a message for the first check that fails, then passes the model's
     * fields array and the context to ArrayDecoding.translateRecord.
     */
    public JSONObject decode(byte[] data, String alias) throws Exception {
        if (data == null) throw new Exception("trying to decode null data");
        if (alias == null) throw new Exception("must enter alias");
        if (!mDBMDictionnary.containsKey(alias)) throw new Exception("alias not found");

        // getJSONArray would throw if "fields" were absent, but checkBDM rejects such a model
        // before it can be stored through addBlockDataModel.
        return ArrayDecoding.translateRecord(data, getDBM(alias).getJSONArray("fields"), mContext);


    }

    /**
     * Runs the same three checks as the byte overload. Here the record arrives as one boolean per
     * bit and goes to translateBitarrayRecord instead.
     */
    public JSONObject decode(boolean[] bits, String alias) throws Exception {
        if (bits == null) throw new Exception("trying to decode null data");
        if (alias == null) throw new Exception("must enter alias");
        if (!mDBMDictionnary.containsKey(alias)) throw new Exception("alias not found");

        return ArrayDecoding.translateBitarrayRecord(bits, getDBM(alias).getJSONArray("fields"), mContext);


    }

    /**
     * Converts the hex text with GallavikTools.hexToBytes and reuses the byte overload. If that
     * conversion yields null, the byte overload's null-data check throws.
     */
    public JSONObject decode(String hex, String alias) throws Exception {
        return decode(GallavikTools.hexToBytes(hex), alias);

    }

    /**
     * The inverse of decode. It runs the same three checks, then lets
     * ArrayEncoding.encodeFromDataOnCard build the bytes from the JSON data and the model's
     * fields.
     */
    public byte[] encode(JSONObject data, String alias) throws Exception {
        if (data == null) throw new Exception("trying to decode null\tdata");
        if (alias == null) throw new Exception("must enter alias");
        if (!mDBMDictionnary.containsKey(alias)) throw new Exception("alias not found");


        return ArrayEncoding.encodeFromDataOnCard(data, this.getDBM(alias).getJSONArray("fields"), mContext);

    }


    /**
     * Counts every registered model, whether added directly or through the setup methods, since
     * both go through addBlockDataModel.
     */
    public int getNbOfAddedBDM() {
        return (mDBMDictionnary == null) ? 0 : mDBMDictionnary.size();
    }

    /**
     * Validates the alias and the model before touching the map, so a rejected model never
     * replaces an existing one. Returns true when the alias was already present; in that case the
     * new model overwrites the old one.
     */
    public boolean addBlockDataModel(String alias, JSONObject bdm) throws AddBDMException {
        checkAlias(alias);
        checkBDM(bdm);
        boolean alreadyExisting = mDBMDictionnary.containsKey(alias);
        mDBMDictionnary.put(alias, bdm);

        return alreadyExisting;
    }

    /**
     * Registers or replaces a decoding callback and returns true if the name was already taken.
     * Only a null name is refused; a null callback is stored as it is.
     */
    public boolean addFieldDecodingFormat(String alias, FormatCallback format) throws AddFormatException {
        checkFormatAlias(alias);

        boolean alreadyExisting = mFormatDictionnary.containsKey(alias);
        mFormatDictionnary.put(alias, format);

        return alreadyExisting;
    }

    /**
     * Works like addFieldDecodingFormat, but for the encoding map. Replacing an entry here leaves
     * a decoder of the same name untouched.
     */
    public boolean addFieldEncodingFormat(String alias, FormatEncodingCallback format) throws AddFormatException {
        checkFormatAlias(alias);

        boolean alreadyExisting = mFormatEncodingDictionnary.containsKey(alias);
        mFormatEncodingDictionnary.put(alias, format);

        return alreadyExisting;
    }

    /**
     * Returns null for a name that was never registered. This includes the decoders added by the
     * setup methods until those methods have been called.
     */
    public FormatCallback getFormat(String name) {
        return mFormatDictionnary.get(name);
    }

    public FormatEncodingCallback getEncodingFormat(String name) {
        return mFormatEncodingDictionnary.get(name);
    }

    /**
     * Returns null for an unknown alias. decode and encode check containsKey first, so they never
     * reach that case.
     */
    public JSONObject getDBM(String alias) {
        return mDBMDictionnary.get(alias);
    }


    /**
     * Decodes a day count. The bytes are turned into a bit array, passed through Tools.inverse and
     * written as a bit string. The last length characters are parsed in base 2 as a number of days
     * added to the reference day parsed below.
     */
    private FormatCallback mDateReverseFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                String bitmapString = Tools.bitmapToString(Tools.inverse(Tools.bytesToBitmap(data)));
                // substring throws when length exceeds the bit string. That lands in the catch,
                // which stores Value "" and puts the exception message in pb.
                String firstnbbits = bitmapString.substring(bitmapString.length() - length);
                // Example: trailing bits 101 give 5 days. Thirty-two significant bits overflow
                // int, and parseInt then throws into the same catch.
                int nbOfDays = Integer.parseInt(firstnbbits, 2);


                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                SimpleDateFormat minDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                // Calendar.add rolls over months and years. A count of 0 returns the reference day
                // itself, and a count of 31 lands on the first day of the following month.
                Calendar calendar = Calendar.getInstance();
                Date date = minDateFormat.parse("01/01/1997");
                calendar.setTime(date);
                calendar.add(Calendar.DATE, nbOfDays);
                date = calendar.getTime();
                // pb moves from "unknown" to "none" only after Value is stored. On any failure the
                // catch overwrites pb with the exception message, so "none" always means Value
                // holds a decoded date.
                output.put("pb", "unknown");
                output.put("Value", dateFormat.format(date));
                output.put("pb", "none");

                return output;
            } catch (Exception e) {
                // The inner try keeps this callback from throwing even if a JSON put fails. Every
                // decoder in this class therefore returns an object rather than raising
                // DecodingException.
                try {
                    output.put("Value", "");
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Decodes a count of 15-minute steps into seconds. An all-zero bit array yields only
     * hasBeenUsed false. Otherwise the count is read the same way as in mDateReverseFormat and
     * multiplied by 900. Example: bits 100 give 4 steps, so nbSeconds is 3600.
     */
    private FormatCallback mDateReverseRel15Format = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                output.put("pb", "unknown");
                boolean[] bitmap = Tools.bytesToBitmap(data);

                JSONObject value = new JSONObject();

                // The emptiness test runs on the raw bits, before Tools.inverse is applied.
                if (emptyBitmap(bitmap)) value.put("hasBeenUsed", false);
                else {
                    String bitmapString = Tools.bitmapToString(Tools.inverse(bitmap));
                    String firstnbbits = bitmapString.substring(bitmapString.length() - length);
                    // Long parsing allows up to 63 significant bits. Because nb is a long, nb * 15
                    // * 60 is computed in long arithmetic.
                    long nb = Long.parseLong(firstnbbits, 2);


                    value.put("hasBeenUsed", true);
                    // Fixed to false here. nbSeconds is a plain offset and this method does not
                    // combine it with any date.
                    value.put("addToRefDate", false);
                    value.put("nbSeconds", nb * 15 * 60);
                }


                output.put("Value", value);
                output.put("pb", "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", "");
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Performs the same day-count-to-date conversion as mDateReverseFormat. Here the count is the
     * hex text of all the bytes parsed in base 16, with no inversion, and length is ignored.
     */
    private FormatCallback mDateFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                String bitmapString = Tools.bytesToHex(data);
                // More than eight hex digits, or any value above 7FFFFFFF, makes parseInt throw.
                // The field then decodes as Value "" with the error in pb.
                int nbOfDays = Integer.parseInt(bitmapString, 16);


                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                SimpleDateFormat minDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                Calendar calendar = Calendar.getInstance();
                Date date = minDateFormat.parse("01/01/1997");
                calendar.setTime(date);
                calendar.add(Calendar.DATE, nbOfDays);
                date = calendar.getTime();
                output.put("pb", "unknown");
                output.put("Value", dateFormat.format(date));
                output.put("pb", "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", "");
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Parses the hex text of the bytes through Tools.hexaToDec, then reads the resulting decimal
     * string as an int.
     */
    private FormatCallback mDecimalFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                output.put("pb", "unknown");
                try {
                    output.put("Value", Integer.parseInt(Tools.hexaToDec(Tools.bytesToHex(data))));

                } catch (Exception e) {
                    output.put("Value", Long.parseLong(Tools.hexaToDec(Tools.bytesToHex(data))));

                }
                output.put("pb", "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Encodes Value as a binary string exactly length characters long, left-padded with '0'.
     * Example: Value 5 with length 8 gives 00000101.
     */
    private FormatEncodingCallback mDecimalEncodingFormat = new FormatEncodingCallback() {

        @Override
        public String encodeField(JSONObject data, int length, String format) throws EncodingException {

            try {
                String returnedValue = "";
                // Integer.toBinaryString of a negative int is its 32-bit two's complement. A
                // negative value therefore yields 32 characters and passes the width check only
                // when length is at least 32.
                String encodedEvent = Integer.toBinaryString(Integer.valueOf(data.getInt("Value")));
                // %Ns pads on the left with spaces, and replacing those spaces with '0' gives
                // leading zeros. A string already longer than length is left unchanged, and the
                // check below catches it.
                returnedValue = String.format("%" + length + "s", encodedEvent).replace(' ', '0');

                // An oversized value becomes an EncodingException carrying this message, instead
                // of a field wider than its slot.
                if (returnedValue.length() != length) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + returnedValue.length() + "bit long. Should be " + length + "\t");
                }
                return returnedValue;
            } catch (Exception e) {
                // The exception is handed to D.x, then rethrown as an EncodingException that keeps
                // only the message.
                D.x("encodeField", getClass(), e);

                throw new EncodingException(e.getMessage());
            }

        }
    };


    /**
     * Parses Value with the shared dd/MM/yy HH:mm pattern in the default time zone. It converts
     * the date into whole seconds since the epoch and writes them as a zero-padded binary string
     * of length bits.
     */
    private FormatEncodingCallback mQRDateEncodingFormat = new FormatEncodingCallback() {

        @Override
        public String encodeField(JSONObject data, int length, String format) throws EncodingException {

            try {
                String returnedValue = "";

                String dateStr = data.getString("Value");
                // SimpleDateFormat.parse reads a leading match and ignores trailing text. Since
                // the pattern stops at minutes, the millisecond value is a multiple of 60000 and
                // the seconds result is always a multiple of 60.
                String encodedEvent = Long.toBinaryString(Long.valueOf(kQrDateFormat.parse(dateStr).getTime() / 1000));

                // Example: an instant 120 seconds after the epoch, with length 8, gives 01111000.
                returnedValue = String.format("%" + length + "s", encodedEvent).replace(' ', '0');

                if (returnedValue.length() != length) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + returnedValue.length() + "bit long. Should be " + length + "\t");
                }
                return returnedValue;
            } catch (Exception e) {
                D.x("encodeField", getClass(), e);

                throw new EncodingException(e.getMessage());
            }

        }
    };


    /**
     * Encodes the text in Value as its UTF-8 bytes written out as bits, in a slot of length bits,
     * which is length / 8 whole bytes.
     */
    private FormatEncodingCallback mAlphabeticalEncodingFormat = new FormatEncodingCallback() {

        @Override
        public String encodeField(JSONObject data, int length, String format) throws EncodingException {

            try {
                String returnedValue = "";

                data.getString("Value").getBytes(StandardCharsets.UTF_8);

                // This is integer division, so a length that is not a multiple of 8 loses its
                // remainder here. The final padding below still uses the full length.
                int nbBytes = length / 8;
                String dataStr = data.getString("Value");
                // Characters outside ASCII take more than one UTF-8 byte. A text of nbBytes
                // characters can therefore still be too long and fail the width check.
                String encodedEvent = Tools.bytesToHex(dataStr.getBytes(StandardCharsets.UTF_8));


                encodedEvent = Tools.hexaToBin(String.format("%" + (nbBytes * 2) + "s", encodedEvent).replace("\t", "20")); // 20 == ' ' in hexa
                returnedValue = String.format("%" + length + "s", encodedEvent).replace(' ', '0');

                // Text longer than the slot ends here as an EncodingException rather than being
                // cut to fit.
                if (returnedValue.length() != length) {
                    throw new Exception("/!\\ This should not happen. Encoded data is " + returnedValue.length() + "bit long. Should be " + length + "\t");
                }
                return returnedValue;
            } catch (Exception e) {
                D.x("encodeField", getClass(), e);
                throw new EncodingException(e.getMessage());
            }

        }
    };

    /**
     * Writes a single character, 1 or 0, whatever length is. getBoolean also accepts the strings
     * true and false. If Value is absent or of another type, the exception goes to D.x and null is
     * returned instead of an EncodingException.
     */
    private FormatEncodingCallback mBooleanEncodingFormat = new FormatEncodingCallback() {

        @Override
        public String encodeField(JSONObject data, int length, String format) throws EncodingException {
            try {
                return data.getBoolean("Value") ? "1" : "0";
            } catch (Exception e) {
                D.x("encodeField", getClass(), e, "getBooleanEncodingFormat");
                return null;
            }
        }

    };

    /**
     * Reads Value as hexadecimal text, converts it to binary and left-pads it with '0' to length.
     * Example: Value 1F with length 8 gives 00011111.
     */
    private FormatEncodingCallback mHexadecimalEncodingFormat = new FormatEncodingCallback() {

        @Override
        public String encodeField(JSONObject data, int length, String format) throws EncodingException {

            try {


                String value = data.getString("Value");
                // More than eight hex digits, or a value above 7FFFFFFF, makes parseInt throw. The
                // exception goes to D.x and the method returns null.
                return String.format("%" + length + "s", Integer.toBinaryString(Integer.parseInt(value, 16))).replace(' ', '0');
            } catch (Exception e) {
                D.x("encodeField", getClass(), e, "getBooleanEncodingFormat");
                return null;
            }
        }

    };

    /**
     * Returns the hex text from Tools.bytesToHex as it is. length is not used.
     */
    private FormatCallback mHexadecimalFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                output.put("pb", "unknown");

                output.put("Value", Tools.bytesToHex(data));
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", "");
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Yields true only when the first byte equals exactly 1; values such as 2 or 0xFF give false.
     * An empty array throws ArrayIndexOutOfBoundsException, and the catch stores Value false with
     * the message in pb.
     */
    private FormatCallback mBooleanFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                output.put("pb", "unknown");

                output.put("Value", data[0] == 1);
                output.put("pb", "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", false);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Splits a bit field into a 4-bit transport type and a transaction type made of all the
     * remaining bits, and maps each to a localized label. The hex text is converted to bits and
     * left-padded with '0' to length first, so the split positions count from the left of a
     * length-bit string.
     */
    private FormatCallback mEventCodeFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                // Padding never shortens. If the converted bit string is longer than length, the
                // split still starts at its first character.
                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String transportTypeBin = bitmapStr.substring(0, 4);
                // Example: 00010111 splits into 0001 (1, the busUrbain string) and 0111 (7, the
                // validation string). An 8-bit field leaves 4 bits for the transaction type.
                String transactionTypeBin = bitmapStr.substring(4);

                int transportTypeInt = Integer.parseInt(transportTypeBin, 2);
                int transactionTypeInt = Integer.parseInt(transactionTypeBin, 2);
                String transportType = "unknown";
                String transactionType = "unknown";
                // Four bits can only hold 0 to 15 and every one of those values has a case, so
                // transportType never keeps its unknown default.
                switch (transportTypeInt) {
                    case 0:
                        transportType = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        transportType = mContext.getString(R.string.intercode_str_busUrbain);
                        break;
                    case 2:
                        transportType = mContext.getString(R.string.intercode_str_busInterurbain);
                        break;
                    case 3:
                        transportType = mContext.getString(R.string.intercode_str_metro);
                        break;
                    case 4:
                        transportType = mContext.getString(R.string.intercode_str_tramway);
                        break;
                    case 5:
                        transportType = mContext.getString(R.string.intercode_str_train);
                        break;
                    case 6:
                        transportType = mContext.getString(R.string.intercode_str_ferry);
                        break;
                    case 7:
                        transportType = mContext.getString(R.string.intercode_str_toll);
                        break;
                    case 8:
                        transportType = mContext.getString(R.string.intercode_str_parking);
                        break;
                    case 9:
                        transportType = mContext.getString(R.string.intercode_str_taxi);
                        break;
                    case 10:
                        transportType = mContext.getString(R.string.intercode_str_tunnel);
                        break;
                    case 11:
                        transportType = mContext.getString(R.string.intercode_str_refilling);
                        break;
                    case 12:
                        transportType = mContext.getString(R.string.intercode_str_breakdown);
                        break;
                    case 13:
                        transportType = mContext.getString(R.string.intercode_str_repair);
                        break;
                    case 14:
                        transportType = mContext.getString(R.string.intercode_str_highSpeedTrain);
                        break;
                    case 15:
                        transportType = mContext.getString(R.string.intercode_str_other);
                        break;
                }

                // Only 0 to 8 have labels, and any larger value keeps "unknown". pb is still set
                // to "none" in that case.
                switch (transactionTypeInt) {
                    case 0:
                        transactionType = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        transactionType = mContext.getString(R.string.intercode_str_entry);
                        break;
                    case 2:
                        transactionType = mContext.getString(R.string.intercode_str_exit);
                        break;
                    case 3:
                        transactionType = mContext.getString(R.string.intercode_str_passage);
                        break;
                    case 4:
                        transactionType = mContext.getString(R.string.intercode_str_checkpointInspection);
                        break;
                    case 5:
                        transactionType = mContext.getString(R.string.intercode_str_autonomous);
                        break;
                    case 6:
                        transactionType = mContext.getString(R.string.intercode_str_interchange);
                        break;
                    case 7:
                        transactionType = mContext.getString(R.string.intercode_str_validation);
                        break;
                    case 8:
                        transactionType = mContext.getString(R.string.intercode_str_presenceDetected);
                        break;
                }

                outputObj.put("TransportType", transportType);
                outputObj.put("TransactionType", transactionType);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Splits the padded bits into 4 bits of Exploitant, 8 bits of Type and all remaining bits as
     * Priority, each returned as hex text from Tools.binToHexa. A string shorter than 12 bits
     * makes substring throw, which gives an empty Value object with the message in pb.
     */
    private FormatCallback mTariffFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String exploitantBin = bitmapStr.substring(0, 4);
                String typeBin = bitmapStr.substring(4, 12);
                String priorityBin = bitmapStr.substring(12);

                String exploitant = Tools.binToHexa(exploitantBin);
                String type = Tools.binToHexa(typeBin);
                String priority = Tools.binToHexa(priorityBin);

                outputObj.put("Exploitant", exploitant);
                outputObj.put("Type", type);
                outputObj.put("Priority", priority);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Reads two 8-bit zones from the first 16 bits and returns them as hex text. Bits past 16 are
     * ignored, and a field shorter than 16 bits ends in the catch.
     */
    private FormatCallback mValidityZonesFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String zone1Bin = bitmapStr.substring(0, 8);
                String zone2Bin = bitmapStr.substring(8, 16);

                String zone1 = Tools.binToHexa(zone1Bin);
                String zone2 = Tools.binToHexa(zone2Bin);


                outputObj.put("Zone1", zone1);
                outputObj.put("Zone2", zone2);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };


    /**
     * A leading 0 bit selects the proprietary layout, where the whole bit string is one number
     * stored as Sold. Otherwise getCounterStructureAndLastLoad reads a counter structure number
     * and, for strings of 14 bits or more, a last counter load. Only the keys that were found are
     * added, plus Proprietary.
     */
    private FormatCallback mDataValidityJourney = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                Integer nbSold, nbcounterStructure, nbCounterLoading;
                nbSold = nbcounterStructure = nbCounterLoading = null;

                // Tested on the padded string, so a value whose top bit was padded in counts as
                // proprietary.
                boolean isProprietary = bitmapStr.startsWith("0");


                if (isProprietary) {

                    // Thanks to the leading 0, fields of up to 32 bits fit in an int. Wider fields
                    // with high bits set make parseInt throw.
                    nbSold = Integer.parseInt(bitmapStr, 2);

                } else {
                    // The full bit string is passed, so the last load comes from its final 8 bits
                    // whatever the field width, as long as it is at least 14 bits.
                    Pair<Integer, Integer> result = getCounterStructureAndLastLoad(bitmapStr);
                    nbcounterStructure = result.first;
                    nbCounterLoading = result.second;


                }


                if (nbSold != null) outputObj.put("Sold", nbSold);
                if (nbcounterStructure != null) outputObj.put("CounterStructureNumber", nbcounterStructure);
                if (nbCounterLoading != null) outputObj.put("CounterLastLoad", nbCounterLoading);


                outputObj.put("Proprietary", isProprietary);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Uses the same layout and the same output keys as mDataValidityJourney, under its own
     * registration name PeriodJourney.
     */
    private FormatCallback mPeriodJourney = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                Integer nbSold, nbcounterStructure, nbCounterLoading;
                nbSold = nbcounterStructure = nbCounterLoading = null;

                // Same flag test as mDataValidityJourney: a leading 0 on the padded bits means
                // proprietary.
                boolean isProprietary = bitmapStr.startsWith("0");


                if (isProprietary) {

                    nbSold = Integer.parseInt(bitmapStr, 2);

                } else {
                    Pair<Integer, Integer> result = getCounterStructureAndLastLoad(bitmapStr);
                    nbcounterStructure = result.first;
                    nbCounterLoading = result.second;


                }


                if (nbSold != null) outputObj.put("Sold", nbSold);
                if (nbcounterStructure != null) outputObj.put("CounterStructureNumber", nbcounterStructure);
                if (nbCounterLoading != null) outputObj.put("CounterLastLoad", nbCounterLoading);


                outputObj.put("Proprietary", isProprietary);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Reads an 8-bit head and a 5-bit Debit from bits 8 to 12. With a leading 0 the head is Sold;
     * otherwise it holds the counter structure number in bits 1 to 5. Example: 00000101 00011
     * gives Sold 5 and Debit 3.
     */
    private FormatCallback mDataSoldFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                String bitmapStr = Tools.bytesToHex(data);

                JSONObject outputObj = new JSONObject();


                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                Integer nbSold, nbcounterStructure, nbCounterLoading, debit;
                nbSold = nbcounterStructure = nbCounterLoading = debit = null;

                boolean isProprietary = bitmapStr.startsWith("0");


                if (isProprietary) {
                    nbSold = Integer.parseInt(bitmapStr.substring(0, 8), 2);
                } else {
                    // Only 8 bits are passed, fewer than the 14 the helper needs for a last load,
                    // so CounterLastLoad is never produced in this layout.
                    Pair<Integer, Integer> result = getCounterStructureAndLastLoad(bitmapStr.substring(0, 8));
                    nbcounterStructure = result.first;
                    nbCounterLoading = result.second;


                }
                // Debit is read in both layouts. A field shorter than 13 bits makes substring
                // throw, and the whole value becomes an empty object.
                debit = Integer.parseInt(bitmapStr.substring(8, 13), 2);
                if (nbSold != null) outputObj.put("Sold", nbSold);
                if (debit != null) outputObj.put("Debit", debit);
                if (nbcounterStructure != null) outputObj.put("CounterStructureNumber", nbcounterStructure);
                if (nbCounterLoading != null) outputObj.put("CounterLastLoad", nbCounterLoading);


                outputObj.put("Proprietary", isProprietary);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * The first 14 bits are either a day count or a counter block, chosen by the leading bit. A
     * day count becomes EndDate, counted from the same reference day as the date decoders. Every
     * bit after the first 14 is read as Sold in both cases.
     */
    private FormatCallback mDataPeriodicityFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {


                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();


                boolean isProprietary = bitmapStr.startsWith("0");
                String resultedDate = null;
                Integer nbCounterStructure, nbCounterLoading, nbSold;
                nbCounterStructure = nbCounterLoading = nbSold = null;


                if (isProprietary) {
                    // With the leading 0, the count is at most 8191 days. These formatters are
                    // built without a locale argument, so they use the default locale.
                    int nbOfDays = Integer.parseInt(bitmapStr.substring(0, 14), 2);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat minDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    Calendar calendar = Calendar.getInstance();
                    Date date = minDateFormat.parse("01/01/1997");
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, nbOfDays);
                    date = calendar.getTime();

                    resultedDate = dateFormat.format(date);

                } else {
                    // Passing exactly 14 bits makes the helper return both values: the structure
                    // from bits 1 to 5 and the last load from bits 6 to 13.
                    Pair<Integer, Integer> result = getCounterStructureAndLastLoad(bitmapStr.substring(0, 14));
                    nbCounterStructure = result.first;
                    nbCounterLoading = result.second;


                }

                // A field of exactly 14 bits leaves an empty string here. parseInt then throws,
                // and the whole value falls back to an empty object.
                nbSold = Integer.parseInt(bitmapStr.substring(14), 2);


                if (resultedDate != null) outputObj.put("EndDate", resultedDate);
                if (nbSold != null) outputObj.put("Sold", nbSold);
                if (nbCounterStructure != null) outputObj.put("CounterStructureNumber", nbCounterStructure);
                if (nbCounterLoading != null) outputObj.put("CounterLastLoad", nbCounterLoading);


                outputObj.put("Proprietary", isProprietary);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }

    };

    /**
     * Splits the bits into a 14-bit payment method code, a 16-bit Price and a Bill flag made of
     * everything after bit 30. Bill is true only when the remainder is exactly the single
     * character 1. An unmatched method code keeps "unknown" while pb still becomes "none".
     */
    private FormatCallback mDataPayFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {


                String bitmapStr = Tools.bytesToHex(data);
                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String methodBin = bitmapStr.substring(0, 14);
                String priceBin = bitmapStr.substring(14, 30);
                String billBin = bitmapStr.substring(30);

                // No scaling is applied. Example: price bits 0000000001111101 give 125.
                int price = Integer.parseInt(priceBin, 2);
                boolean bill = billBin.equals("1");
                int enumMethod = Integer.parseInt(methodBin, 2);


                String method = "unknown";

                // Uses the same code table as mPayMethodFormat, but the code here is taken from
                // the first 14 bits rather than from the whole field.
                switch (enumMethod) {
                    case 0x90:
                        method = mContext.getString(R.string.intercode_str_espece);
                        break;
                    case 0xA0:
                        method = mContext.getString(R.string.intercode_str_chequeMobilite);
                        break;
                    case 0xB3:
                        method = mContext.getString(R.string.intercode_str_carteDePaiement);
                        break;
                    case 0xB7:
                        method = mContext.getString(R.string.intercode_str_telepaiement);
                        break;
                    case 0x80:
                        method = mContext.getString(R.string.intercode_str_debitPME);
                        break;
                    case 0xD0:
                        method = mContext.getString(R.string.intercode_str_telereglement);
                        break;
                    case 0xD7:
                        method = mContext.getString(R.string.intercode_str_bonDeCaisse);
                        break;
                    case 0xD9:
                        method = mContext.getString(R.string.intercode_str_bonDeReduction);
                        break;
                    case 0xA4:
                        method = mContext.getString(R.string.intercode_str_cheque);
                        break;
                    case 0xA5:
                        method = mContext.getString(R.string.intercode_str_chequeVacance);
                        break;
                }

                outputObj.put("MeansOfPayment", method);
                outputObj.put("Price", price);
                outputObj.put("Bill", bill);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Reads a 14-bit day count as SaleDate, counted from the same reference day as the other date
     * decoders. The next 16 bits become SaleDevice in hex, and all bits from position 30 on become
     * Exploitant in hex.
     */
    private FormatCallback mDataSaleFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                String bitmapStr = Tools.bytesToHex(data);

                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();
                String dateBin = bitmapStr.substring(0, 14);
                String saleDeviceBin = bitmapStr.substring(14, 30);
                String exploitantBin = bitmapStr.substring(30);


                // Fourteen bits allow up to 16383 days. A field shorter than 30 bits already
                // failed at the substrings above.
                int nbOfDays = Integer.parseInt(dateBin, 2);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat minDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                Calendar calendar = Calendar.getInstance();
                Date date = minDateFormat.parse("01/01/1997");
                calendar.setTime(date);
                calendar.add(Calendar.DATE, nbOfDays);
                date = calendar.getTime();
                String saleDevice = Tools.binToHexa(saleDeviceBin);
                String saleDate = dateFormat.format(date);
                String exploitant = Tools.binToHexa(exploitantBin);


                outputObj.put("SaleDate", saleDate);
                outputObj.put("SaleDevice", saleDevice);
                outputObj.put("Exploitant", exploitant);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };


    /**
     * Reads two 16-bit halves, Origin and Destination, as hex text. Bits past 32 are ignored.
     */
    private FormatCallback mOD2Format = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                String bitmapStr = Tools.bytesToHex(data);

                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String originBin = bitmapStr.substring(0, 16);
                String destinationBin = bitmapStr.substring(16, 32);

                String origin = Tools.binToHexa(originBin);
                String destination = Tools.binToHexa(destinationBin);


                outputObj.put("Origin", origin);
                outputObj.put("Destination", destination);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Origin and Via take 16 bits each, and Destination takes every bit after bit 32, so its width
     * follows the field length.
     */
    private FormatCallback mOVD1Format = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                String bitmapStr = Tools.bytesToHex(data);

                JSONObject outputObj = new JSONObject();

                bitmapStr = String.format("%" + length + "s", Tools.hexaToBin(bitmapStr)).replace(" ", "0");
                int totalLength = bitmapStr.length();

                String originBin = bitmapStr.substring(0, 16);
                String viaBin = bitmapStr.substring(16, 32);
                String destinationBin = bitmapStr.substring(32);

                String origin = Tools.binToHexa(originBin);
                String via = Tools.binToHexa(viaBin);
                String destination = Tools.binToHexa(destinationBin);


                outputObj.put("Origin", origin);
                outputObj.put("Via", via);
                outputObj.put("Destination", destination);


                output.put("pb", "unknown");

                output.put("Value", outputObj);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", new JSONObject());
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Reads the whole field as hundredths and returns it divided by 100, as Java's
     * double-to-string text. For example, 1250 gives "12.5" and 100 gives "1.0".
     */
    private FormatCallback mAmountFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                int amountCents = Integer.parseInt(Tools.bytesToHex(data), 16);

                String value = amountCents / 100.0 + "";


                output.put("pb", "unknown");

                output.put("Value", value);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    // The fallback Value is the number 0, while success stores a string, so code
                    // reading this field sees either type.
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };


    /**
     * Maps codes 0 to 3 to localized labels. Unlike the decoders above, pb is set once, after the
     * switch.
     */
    private FormatCallback mRouteDirectionFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";
                switch (value) {

                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_single);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_route_return);
                        break;
                    case 3:
                        enumStr = mContext.getString(R.string.intercode_str_circular);
                        break;


                }


                output.put("Value", enumStr);
                // When no label matched, pb includes the decimal code, for example "unknown route
                // direction: 5 ", and Value holds the literal word unknown.
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " route direction: " + value + " " : "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Maps the listed status codes to localized labels. Codes between them, such as 0x08 to 0x0C,
     * stay "unknown" and are reported in pb with their decimal value.
     */
    private FormatCallback mContractStatusFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                // The field is read as a single number from all of its bytes. A two-byte field
                // holding 00 02 therefore still matches case 0x02.
                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";

                switch (value) {
                    case 0x00:
                        enumStr = mContext.getString(R.string.intercode_str_never_validated);
                        break;
                    case 0x01:
                        enumStr = mContext.getString(R.string.intercode_str_used_once);
                        break;
                    case 0x02:
                        enumStr = mContext.getString(R.string.intercode_str_validated);
                        break;
                    case 0x03:
                        enumStr = mContext.getString(R.string.intercode_str_renewment_notification_sent);
                        break;
                    case 0x04:
                        enumStr = mContext.getString(R.string.intercode_str_punched);
                        break;
                    case 0x05:
                        enumStr = mContext.getString(R.string.intercode_str_cancelled);
                        break;
                    case 0x06:
                        enumStr = mContext.getString(R.string.intercode_str_interrupted);
                        break;
                    case 0x07:
                        enumStr = mContext.getString(R.string.intercode_str_status_ok);
                        break;
                    case 0x0D:
                        enumStr = mContext.getString(R.string.intercode_str_not_available_for_validation);
                        break;
                    case 0x0E:
                        enumStr = mContext.getString(R.string.intercode_str_free_entry);
                        break;
                    case 0x0F:
                        enumStr = mContext.getString(R.string.intercode_str_active);
                        break;
                    case 0x10:
                        enumStr = mContext.getString(R.string.intercode_str_pre_allocated);
                        break;
                    case 0x11:
                        enumStr = mContext.getString(R.string.intercode_str_completed_and_and_be_removed);
                        break;
                    case 0x12:
                        enumStr = mContext.getString(R.string.intercode_str_completed_and_and_cant_be_removed);
                        break;
                    case 0x13:
                        enumStr = mContext.getString(R.string.intercode_str_blocked);
                        break;
                    case 0x14:
                        enumStr = mContext.getString(R.string.intercode_str_data_group_encrypted_flag);
                        break;
                    case 0x15:
                        enumStr = mContext.getString(R.string.intercode_str_data_group_anonymous_flag);
                        break;
                    case 0x7D:
                        enumStr = mContext.getString(R.string.intercode_str_suspended_contract);
                        break;
                    case 0x7E:
                        enumStr = mContext.getString(R.string.intercode_str_invalid);
                        break;
                    case 0x7F:
                        enumStr = mContext.getString(R.string.intercode_str_invalid_and_reimbursed);
                        break;
                    case 0x21:
                        enumStr = mContext.getString(R.string.intercode_str_pending);
                        break;
                    case 0x58:
                        enumStr = mContext.getString(R.string.intercode_str_disabled);
                        break;
                    case 0xFF:
                        enumStr = mContext.getString(R.string.intercode_str_deletable);
                        break;
                    case 0x3F:
                        enumStr = mContext.getString(R.string.intercode_str_suspended);
                        break;
                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " pay method: " + value + " " : "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Codes 0 to 19 each have a label; 20 and above stay "unknown" and are named in pb.
     */
    private FormatCallback mProfileCodeFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {


                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";

                switch (value) {
                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_adult);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_child);
                        break;
                    case 3:
                        enumStr = mContext.getString(R.string.intercode_str_student);
                        break;
                    case 4:
                        enumStr = mContext.getString(R.string.intercode_str_oldAgePensioner);
                        break;
                    case 5:
                        enumStr = mContext.getString(R.string.intercode_str_disabledNotfurtherspecified);
                        break;
                    case 6:
                        enumStr = mContext.getString(R.string.intercode_str_disabledVisuallyImpaired);
                        break;
                    case 7:
                        enumStr = mContext.getString(R.string.intercode_str_disabledHearingImpaired);
                        break;
                    case 8:
                        enumStr = mContext.getString(R.string.intercode_str_unemployed);
                        break;
                    case 9:
                        enumStr = mContext.getString(R.string.intercode_str_staff);
                        break;
                    case 10:
                        enumStr = mContext.getString(R.string.intercode_str_military);
                        break;
                    case 11:
                        enumStr = mContext.getString(R.string.intercode_str_resident);
                        break;
                    case 12:
                        enumStr = mContext.getString(R.string.intercode_str_industrialOwnedHaulage);
                        break;
                    case 13:
                        enumStr = mContext.getString(R.string.intercode_str_busTransportCompany);
                        break;
                    case 14:
                        enumStr = mContext.getString(R.string.intercode_str_farDistanceTransport);
                        break;
                    case 15:
                        enumStr = mContext.getString(R.string.intercode_str_localTransport);
                        break;
                    case 16:
                        enumStr = mContext.getString(R.string.intercode_str_commuter);
                        break;
                    case 17:
                        enumStr = mContext.getString(R.string.intercode_str_animal);
                        break;
                    case 18:
                        enumStr = mContext.getString(R.string.intercode_str_object);
                        break;
                    case 19:
                        enumStr = mContext.getString(R.string.intercode_str_schoolar);
                        break;


                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " profile code: " + value + " " : "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };


    /**
     * Has four labelled values, 0 to 3. Any larger number read from the field lands in "unknown".
     */
    private FormatCallback mDataCardStatusFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {


                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";


                switch (value) {
                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_anonymous);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_identified);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_personalised);
                        break;
                    case 3:
                        enumStr = mContext.getString(R.string.intercode_str_providerSpecific);
                        break;
                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " card status: " + value + " " : "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Maps 0, 1 and 2 to the all, firstClass and secondClass strings; other values are reported in
     * pb.
     */
    private FormatCallback mPassengerClassFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";

                switch (value) {
                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_all);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_firstClass);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_secondClass);
                        break;

                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " passenger class: " + value + " " : "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Uses the same code table as the method part of mDataPayFormat. Here the code is the whole
     * field read from hex, and an unmatched code is reported in pb.
     */
    private FormatCallback mPayMethodFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";

                switch (value) {
                    case 0x90:
                        enumStr = mContext.getString(R.string.intercode_str_espece);
                        break;
                    case 0xA0:
                        enumStr = mContext.getString(R.string.intercode_str_chequeMobilite);
                        break;
                    case 0xB3:
                        enumStr = mContext.getString(R.string.intercode_str_carteDePaiement);
                        break;
                    case 0xB7:
                        enumStr = mContext.getString(R.string.intercode_str_telepaiement);
                        break;
                    case 0x80:
                        enumStr = mContext.getString(R.string.intercode_str_debitPME);
                        break;
                    case 0xD0:
                        enumStr = mContext.getString(R.string.intercode_str_telereglement);
                        break;
                    case 0xD7:
                        enumStr = mContext.getString(R.string.intercode_str_bonDeCaisse);
                        break;
                    case 0xD9:
                        enumStr = mContext.getString(R.string.intercode_str_bonDeReduction);
                        break;
                    case 0xA4:
                        enumStr = mContext.getString(R.string.intercode_str_cheque);
                        break;
                    case 0xA5:
                        enumStr = mContext.getString(R.string.intercode_str_chequeVacance);
                        break;

                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " pay method: " + value + " " : "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };
    /**
     * Shares labels with the EventCode transport table for 0 to 5 only. Here 6 is the
     * highSpeedTrain string and 7 the busTrain string, so the two tables differ from 6 onward.
     */
    private FormatCallback mVehicleAllowedFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";
                switch (value) {
                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_busUrbain);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_busInterurbain);
                        break;
                    case 3:
                        enumStr = mContext.getString(R.string.intercode_str_metro);
                        break;
                    case 4:
                        enumStr = mContext.getString(R.string.intercode_str_tramway);
                        break;
                    case 5:
                        enumStr = mContext.getString(R.string.intercode_str_train);
                        break;
                    case 6:
                        enumStr = mContext.getString(R.string.intercode_str_highSpeedTrain);
                        break;
                    case 7:
                        enumStr = mContext.getString(R.string.intercode_str_busTrain);
                        break;

                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " vehicle allowed " + value + " " : "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Maps 0 to 3 to the nonSpecifie, first, standard and premium strings; any other value stays
     * "unknown".
     */
    private FormatCallback mVehicleClassFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {

                int value = Integer.parseInt(Tools.bytesToHex(data), 16);
                String enumStr = "unknown";

                switch (value) {
                    case 0:
                        enumStr = mContext.getString(R.string.intercode_str_nonSpecifie);
                        break;
                    case 1:
                        enumStr = mContext.getString(R.string.intercode_str_first);
                        break;
                    case 2:
                        enumStr = mContext.getString(R.string.intercode_str_standard);
                        break;
                    case 3:
                        enumStr = mContext.getString(R.string.intercode_str_premium);
                        break;

                }


                output.put("Value", enumStr);
                output.put("pb", enumStr.equals("unknown") ? "unknown" + " vehicle class " + value + " " : "none");

                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Reads a number of minutes and formats it as HH:mm with zero padding. Example: 0x5A is 90
     * minutes, which gives 01:30. Hours are not wrapped at 24, so 1500 minutes gives 25:00.
     */
    private FormatCallback mHourFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                int nbMinutes = Integer.parseInt(Tools.bytesToHex(data), 16);


                // For the non-negative values parseInt returns here, Math.floor of the division
                // equals integer division by 60.
                int nbHours = (int) Math.floor(((double) nbMinutes) / 60);
                nbMinutes = nbMinutes % 60; // new nb Minutes


                // Only values below 10 get a leading zero, so hours of 100 or more print with
                // three digits.
                String value = (nbHours < 10 ? "0" + nbHours : nbHours + "") + ":" + (nbMinutes < 10 ? "0" + nbMinutes : nbMinutes + "");

                output.put("pb", "unknown");

                output.put("Value", value);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * Works like mHourFormat, except each unit is 15 minutes. Example: 10 gives 150 minutes, so
     * 02:30; 96 gives 24:00.
     */
    private FormatCallback mTimeFormat = new FormatCallback() {

        @Override
        public JSONObject decodeField(byte[] data, int length, String format) throws DecodingException {
            JSONObject output = new JSONObject();
            try {
                // The multiplication is int arithmetic and wraps for counts above 143165576.
                int nbMinutes = Integer.parseInt(Tools.bytesToHex(data), 16) * 15;


                int nbHours = (int) Math.floor(((double) nbMinutes) / 60);
                nbMinutes = nbMinutes % 60; // new nb Minutes


                String value = (nbHours < 10 ? "0" + nbHours : nbHours + "") + ":" + (nbMinutes < 10 ? "0" + nbMinutes : nbMinutes + "");

                output.put("pb", "unknown");

                output.put("Value", value);
                output.put("pb", "none");
                return output;
            } catch (Exception e) {
                try {
                    output.put("Value", 0);
                    output.put("pb", e.getMessage());
                } catch (Exception ignored) {

                }
                return output;
            }
        }
    };

    /**
     * The model registry, keyed by alias. It is filled by addBlockDataModel and checked by decode
     * and encode before getDBM is called.
     */
    private HashMap<String, JSONObject> mDBMDictionnary = new HashMap<>();
    /**
     * Decoding callbacks by format name. The constructor fills the base entries, and the two setup
     * methods add the rest.
     */
    private HashMap<String, FormatCallback> mFormatDictionnary = new HashMap<>();
    /**
     * Encoding callbacks by format name. Only the constructor adds built-in entries here.
     */
    private HashMap<String, FormatEncodingCallback> mFormatEncodingDictionnary = new HashMap<>();


    /**
     * Adds the Intercode block models from DefaultIntercodeBDM and a further set of decoding
     * formats. Each model passes through checkBDM; an invalid one throws AddBDMException, which
     * the catch hands to D.x, skipping every registration after it. Calling the method twice
     * replaces each entry with an equivalent one.
     */
    public void setupIntercodeDataModel() {
        try {
            // Data model to decode Intercode data
            addBlockDataModel("CounterModel", DefaultIntercodeBDM.counterModel());
            addBlockDataModel("CounterModel_7", DefaultIntercodeBDM.counterModel07h());
            addBlockDataModel("CounterModel_8", DefaultIntercodeBDM.counterModel08h());

            addBlockDataModel("ContractModelFFh", DefaultIntercodeBDM.contractFFh());
            addBlockDataModel("ContractModel46h", DefaultIntercodeBDM.contract46h());
            addBlockDataModel("ContractModel17h", DefaultIntercodeBDM.contract17h());
            addBlockDataModel("ContractModel20h", DefaultIntercodeBDM.contract20h());

            addBlockDataModel("EnvironmentHolder", DefaultIntercodeBDM.environmentHolder());

            addBlockDataModel("BestContracts", DefaultIntercodeBDM.bestContracts());

            addBlockDataModel("EventModel", DefaultIntercodeBDM.eventModel());

            addFieldDecodingFormat("PassengerClass", mPassengerClassFormat);
            addFieldDecodingFormat("VehicleClass", mVehicleClassFormat);
            addFieldDecodingFormat("PayMethod", mPayMethodFormat);
            addFieldDecodingFormat("Amount", mAmountFormat);
            addFieldDecodingFormat("Hour", mHourFormat);
            addFieldDecodingFormat("DataOVD1", mOVD1Format);

            addFieldDecodingFormat("DataOD2", mOD2Format);
            addFieldDecodingFormat("DataSale", mDataSaleFormat);

            addFieldDecodingFormat("VehicleAllowed", mVehicleAllowedFormat);

            addFieldDecodingFormat("DataPeriodicity", mDataPeriodicityFormat);

            addFieldDecodingFormat("ContractStatus", mContractStatusFormat);
            addFieldDecodingFormat("ValidityZones", mValidityZonesFormat);

            addFieldDecodingFormat("DataSold", mDataSoldFormat);
            addFieldDecodingFormat("DataValidityJourney", mDataValidityJourney);
            // The same callback is registered under two names, so a model may refer to it by
            // either one.
            addFieldDecodingFormat("ValidityJourney", mDataValidityJourney);
            addFieldDecodingFormat("PeriodJourney", mPeriodJourney);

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
     * Adds the Intertic models and the Time decoder. As in setupIntercodeDataModel, an invalid
     * model ends the method early after D.x.
     */
    public void setupInterticDataModel() {
        try {
            // Data model to decode Intertic data
            addBlockDataModel("KeyAndPartition", DefaultInterticBDM.keyAndPartition());
            addBlockDataModel("CounterInterticModel", DefaultInterticBDM.counterModel());

            addBlockDataModel("Usage", DefaultInterticBDM.usage());
            addBlockDataModel("Distribution", DefaultInterticBDM.distribution());
            addFieldDecodingFormat("Time", mTimeFormat);


        } catch (Exception e) {
            D.x("setupInterticDataModel", getClass(), e);
        }
    }


    /**
     * Only null is refused; an empty name is accepted.
     */
    private void checkFormatAlias(String alias) throws AddFormatException {
        if (alias == null) throw new AddFormatException("alias cannot be null");

    }

    private void checkAlias(String alias) throws AddBDMException {
        if (alias == null) throw new AddBDMException("alias cannot be null");

    }

    /**
     * Rejects a model unless it has a non-empty fields array in which every entry is a JSONObject
     * holding a String name, a Boolean bitmap, an Integer size and a String format. Field
     * positions in the messages count from 1.
     */
    private void checkBDM(JSONObject bdm) throws AddBDMException {

        if (bdm == null) throw new AddBDMException("BDM cannot be null");
        if ((!bdm.has("fields")) || (bdm.optJSONArray("fields") == null) || (bdm.optJSONArray("fields").length() == 0)) {
            throw new AddBDMException("BDM format is wrong. BDM must have a JSONArray field named \"fields\" which cannot be empty. ");
        }
        // Check all the fields are properly formatted
        JSONArray fields = bdm.optJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            int currentIndex = i + 1;
            JSONObject field = fields.optJSONObject(i);
            // optJSONObject returns null both for entries that are not objects and for JSON nulls,
            // so both cases get this message.
            if (field == null) {
                throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield is null or not a JSONObject.");
            }

            if (!field.has("name") || !field.has("bitmap") || !field.has("size") || (!field.has("format"))) {
                throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield (" + field + ") is incorrectly formatted. It must have 'name', 'bitmap', 'size' and 'format'. ");
            }


            // Anything other than AddBDMException thrown in this block, such as a JSONException
            // from getString or getInt, is rewrapped below as AddBDMException with an "unusual
            // problem" prefix.
            try {
                // Check name property is a String
                if (!(field.get("name") instanceof String)) {
                    throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield has a 'name' property which is not String. Well, it should be." + "\t(" + field + ")");
                }

                // Check bitmap property is a Boolean
                if (!(field.get("bitmap") instanceof Boolean)) {
                    throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield has a 'bitmap' property which is not Boolean. Well, it should be. (" + field + ") ");
                }

                // Check size property is Integer
                if (!(field.get("size") instanceof Integer)) {
                    // Also reached for a size stored as a Long or a Double, even a whole-number
                    // one.
                    throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield has a 'size' property which is not Integer. Well, it should be. (" + field + ")");
                }

                // Check format property is a String
                if (!(field.get("format") instanceof String)) {
                    throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield has a 'format' property which is not String. Well, it should be." + "(" + field + ") ");

                }


                // A field with "interticBitmapTemplate" has it validated. The number of 'X'
                // characters must equal "size". The -1 limit keeps empty pieces at the end, so an
                // 'X' at the end is counted too.
                if (field.has("interticBitmapTemplate")) {
                    if (!(field.get("interticBitmapTemplate") instanceof String)) {
                        throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield has a 'interticBitmapTemplate' property which is not String. Well, it should be. (" + field + ") ");
                    }
                    int nbOfField = field.getString("interticBitmapTemplate").split("X", -1).length - 1;

                    // Example: the template XXaX contains 3 X, so size must be 3.
                    if (nbOfField != field.getInt("size")) {
                        throw new AddBDMException(" inside 'fields' array, " + (currentIndex) + "th" + "\tfield: The number of 'X' in 'interticBitmapTemplate' must be equal to the 'size' property of this field. (" + field + ") ");
                    }
                }


            } catch (Exception e) {
                if (e instanceof AddBDMException) {
                    throw (AddBDMException) e;
                }
                throw new AddBDMException("unusual problem: " + e.getMessage());
            }
        }

    }

    /**
     * Reads bits 1 to 5 as the counter structure number, skipping the leading flag bit. With at
     * least 14 bits, the last 8 bits are the last counter load; shorter inputs give null. Inputs
     * shorter than 6 bits make substring throw. Example: 10001100000101 gives structure 3 and last
     * load 5.
     */
    private Pair<Integer, Integer> getCounterStructureAndLastLoad(String bitStr) throws Exception {
        String counterStructureStr, lastLoadCounterStr;
        counterStructureStr = bitStr.substring(1, 6);
        lastLoadCounterStr = null;
        // For inputs longer than 14 bits the last 8 bits come from the end, so the bits between
        // position 6 and the final byte are skipped.
        if (bitStr.length() >= 14) {
            lastLoadCounterStr = bitStr.substring(bitStr.length() - 8);
        }

        Integer nbcounterStructure, nbCounterLoading;
        nbcounterStructure = Integer.parseInt(counterStructureStr, 2);
        nbCounterLoading = lastLoadCounterStr != null ? Integer.parseInt(lastLoadCounterStr, 2) : null;

        return new Pair<Integer, Integer>(nbcounterStructure, nbCounterLoading);

    }

    /**
     * Returns true for an all-false array and also for an empty one.
     */
    private boolean emptyBitmap(boolean[] bitmap) {
        for (boolean b : bitmap) {
            if (b) return false;
        }
        return true;
    }

}
