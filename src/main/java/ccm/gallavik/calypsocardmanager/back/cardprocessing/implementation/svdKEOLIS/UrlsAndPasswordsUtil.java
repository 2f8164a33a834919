/*
 * Stores encrypted endpoint strings and credentials as Base64 DES ciphertext and turns them back
 * into plain text on demand. Each getter decrypts its constant once through decrypt, which builds
 * an 8-byte key from the given password with deriveDesKey and padToEightBytes, and keeps the
 * result in a static cache field. The WSDL getters pick a constant by the environment name passed
 * on the first call, and later calls return the cached value whatever name they pass. Errors
 * inside decrypt and encrypt are logged and turn into an empty string rather than an exception.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS;

import android.util.Base64;

import com.gallavik.toolbox.spirtechmodule.utils.ErrorLogger;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UrlsAndPasswordsUtil {


    /**
     * getWSDL returns this value for type "prod".
     */
    final static private String wsdlProd =  "mU4CxtNSMBai6DIcP4TPmz0PpahoOGSPyEK4ks+gkVcoJWFOg1XML7S07/lu8NLP" ;
    final static private String userWsdlPreprod = "mU4CxtNSMBai6DIcP4TPmz0PpahoOGSPyEK4ks+gkVfGEuySTdduJZitKb3wvd10dJff8EYluIw=";
    final static private String utilWsdlProd =  "mU4CxtNSMBai6DIcP4TPmz0PpahoOGSPyEK4ks+gkVezWLABmpq3z5itKb3wvd10dJff8EYluIw=";

    /**
     * getWSDL returns this value for type "preprod", and getUtilWSDL uses the constant two lines
     * below for the same type.
     */
    final static private String wsdlPreprod = "2/oKhKelgkNueIScCUOaPLo8r87OJDsVVeudI4qkqutogAkqZi2hzJABHw/OUg31ZlKXHMfudWg=";
    /**
     * getUserWSDL uses this value for both "preprod" and "prod".
     */
    final static private String userWsdlProd =  "mU4CxtNSMBai6DIcP4TPmz0PpahoOGSPyEK4ks+gkVfGEuySTdduJZitKb3wvd10dJff8EYluIw=";
    final static private String utilWsdlPreprod = "2/oKhKelgkNueIScCUOaPLo8r87OJDsVVeudI4qkqutogAkqZi2hzGP891+n1cTjgD4fgFHU5pkA6wx3hVD6Pg==";


    /**
     * These three are chosen when the type argument is "preprod-cer".
     */
    final static private String wsdlPreprodCer = "mU4CxtNSMBbjZtA7RbCAIKLoMhw/hM+bPQ+lqGg4ZI/IQriSz6CRVyglYU6DVcwvtLTv+W7w0s8=" ;
    final static private String userWsdlPreprodCer =  "mU4CxtNSMBbjZtA7RbCAIKLoMhw/hM+bPQ+lqGg4ZI/IQriSz6CRV8YS7JJN124lmK0pvfC93XR0l9/wRiW4jA==";
    final static private String utilWsdlPreprodCer = "mU4CxtNSMBbjZtA7RbCAIKLoMhw/hM+bPQ+lqGg4ZI/IQriSz6CRV7NYsAGamrfPmK0pvfC93XR0l9/wRiW4jA==";



    /**
     * getAuth and getPassword decrypt these two constants with the same password.
     */
    final static private String authData =  "Z3KPuMQU4/Z4SHPGhAKNFg==";
    final static private String passwordData = "hqfgC4+2JJ80wqc1zWybZBWE2/XJCufA";


    /**
     * A null cache means the value is not resolved yet. Once set, a cache is never cleared, so a
     * failed decrypt that left "" stays cached for the life of the process.
     */
    private static String wsdlCache;
    private static String userWsdlCache;
    private static String utilWsdlCache;
    private static String authCache;
    private static String passwordCache;
    /**
     * The level given to every ErrorLogger.log call here. It has no private modifier, so other
     * classes in the package can change it.
     */
    static int logLevel = 6;

    /**
     * Takes the password's bytes in the platform default charset, not UTF-8, and passes them to
     * padToEightBytes. Only the first 8 bytes count, so two passwords that share their first 8
     * characters give the same key.
     */
    private static SecretKey deriveDesKey(String userPwd)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] data = userPwd.getBytes();
        // a DES key must be exactly 8 bytes; shorter input is padded with 0x01
        byte[] finalKeyData = padToEightBytes(data);

        SecretKeySpec secretKey = new SecretKeySpec(finalKeyData, "DES");

        return secretKey;
    }
    /**
     * Copies at most 8 bytes and fills any slot past data.length with 0x01. For example, "abc"
     * becomes 'a','b','c',1,1,1,1,1, and an empty array gives eight 0x01 bytes.
     */
    private static byte[] padToEightBytes(byte[] data) {
        byte[] arrayOfEightBytes = new byte[] {0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01};

        for (int i=0;i<8;i++) {
            if (i < data.length) {
                arrayOfEightBytes[i] = data[i];
            }
            else
                arrayOfEightBytes[i] = 0x01;
        }

        return arrayOfEightBytes;
    }


    /**
     * Undoes encrypt. It decodes the Base64 text, deciphers it with the provider's default DES
     * mode and padding, and reads the result as UTF-8. Bad Base64, a wrong key that fails padding
     * checks, or a null argument is caught and gives "".
     */
    public static String decrypt(String codedText, String password) {
        String returnText = "";
        try {
            SecretKey secretKey =  deriveDesKey(password);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextPwdBytes = Base64.decode(codedText, Base64.NO_WRAP);
            returnText = new String(cipher.doFinal(plainTextPwdBytes), "UTF-8");


        } catch (Exception e) {

            ErrorLogger.logException("decrypt",UrlsAndPasswordsUtil.class,e);

        }
        // Runs whether or not decryption succeeded, and logs the ciphertext rather than the
        // result.
        ErrorLogger.log("ENCRYPT" ,logLevel,"decrypting " + codedText);
        return returnText;
    }
    /**
     * Encodes str as UTF-8, enciphers it with the derived DES key, and Base64-encodes the result
     * with NO_WRAP so it has no line breaks and can go straight back into decrypt. Any exception
     * gives "".
     */
    public static String encrypt(String str, String password) {
        SecretKey secretKey = null;
        Cipher cipher = null;
        String returnText = "";
        ErrorLogger.log("ENCRYPT" ,logLevel,"encrypting");
        try {
            secretKey = deriveDesKey(password);
            cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            ErrorLogger.log("TAG",logLevel,"real encryption");
            byte[] str2encrypt = str.getBytes("UTF-8");
            byte[] encrypt = cipher.doFinal(str2encrypt);
            returnText = Base64.encodeToString(encrypt, Base64.NO_WRAP);

        } catch (Exception e) {
            ErrorLogger.logException("encrypt",UrlsAndPasswordsUtil.class,e);
        }
        ErrorLogger.log("ENCRYPT" ,logLevel,"encrypting into " + returnText + " ");
        return returnText;
    }


    /**
     * Decrypts once and then serves the cache. Because a failed decrypt stores "" and not null, it
     * is never retried.
     */
    public static String getAuth() {

        if (authCache == null)
            authCache =  decrypt(authData, "DES_KEY_PLACEHOLDER");
        return authCache;
    }
    public static String getPassword(){

        if (passwordCache == null)
            passwordCache =  decrypt(passwordData, "DES_KEY_PLACEHOLDER");
        return passwordCache;
    }

    /**
     * The environment name is only read while the cache is null. An unknown name stores "", and a
     * null name throws NullPointerException from the switch.
     */
    public static String getUserWSDL(String type){
        if (userWsdlCache == null)
            switch (type) {
                case "preprod":
                case "prod":
                    userWsdlCache = decrypt(userWsdlProd, "DES_KEY_PLACEHOLDER");
                    break;
                case "preprod-cer":
                    userWsdlCache = decrypt(userWsdlPreprodCer, "DES_KEY_PLACEHOLDER");
                    break;
                default:
                    userWsdlCache = "";
            }
        return userWsdlCache;

    }


    /**
     * Unlike getUserWSDL, each of the three names maps to its own constant here.
     */
    public static String getUtilWSDL(String type){
        if (utilWsdlCache == null)
            switch (type) {
                case "preprod":
                    utilWsdlCache = decrypt(utilWsdlPreprod, "DES_KEY_PLACEHOLDER");
                    break;
                case "prod":
                    utilWsdlCache = decrypt(utilWsdlProd, "DES_KEY_PLACEHOLDER");
                    break;
                case "preprod-cer":
                    utilWsdlCache = decrypt(utilWsdlPreprodCer, "DES_KEY_PLACEHOLDER");
                    break;
                default:
                    utilWsdlCache = "";
            }
        return utilWsdlCache;

    }


    /**
     * Same lazy pattern as getUtilWSDL: the first call's type fixes the value for all later calls.
     */
    public static String getWSDL(String type){
        if (wsdlCache == null)
            switch (type) {
                case "preprod":
                    wsdlCache = decrypt(wsdlPreprod, "DES_KEY_PLACEHOLDER");
                    break;
                case "prod":
                    wsdlCache = decrypt(wsdlProd, "DES_KEY_PLACEHOLDER");
                    break;
                case "preprod-cer":
                    wsdlCache = decrypt(wsdlPreprodCer, "DES_KEY_PLACEHOLDER");
                    break;
                default:
                    wsdlCache = "";

            }
        return wsdlCache;
    }

    /**
     * Round-trip check: encrypts two fixed strings under two different passwords and logs each
     * ciphertext next to its decryption.
     */
    public static void test(){

        ErrorLogger.log("CIPEREDURLS",logLevel,"encrypting...  6XHY35Q23xnc6dGyJbSq1Q==+  ?   Njx7YaJyn+Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOoKcSwhgPz9xCKHzmDO2Bw7e8ByAveym6=  ");

        String vAction = encrypt("http://mticket.transit.example/ObtenirDonneesFacturation","ACTION_KEY_PLACEHOLDER");
        String vMethod = encrypt("ObtenirDonneesFacturation","METHOD_KEY_PLACEHOLDER");

        ErrorLogger.log("CIPEREDURLS" ,logLevel,"vAction = " + vAction + " dec " + decrypt(vAction, "ACTION_KEY_PLACEHOLDER") + " ");
        ErrorLogger.log("CIPEREDURLS" ,logLevel,"vMethod = " + vMethod + " dec " + decrypt(vMethod, "METHOD_KEY_PLACEHOLDER") + " ");

    }
}
