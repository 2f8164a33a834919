package com.gallavik.toolbox.spirtechmodule.utils;

import android.util.Base64;

import com.gallavik.toolbox.spirtechmodule.utils.constants.IntentExchanges;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the cipher helpers and the lazily filled endpoint URLs. Both caches start null and are
 * filled on first use.
 */
public class UrlsAndPasswords {

    private static String surpassUserUrl;
    private static String surpassApiUrl;
    static int logId = 6;

    /**
     * encrypt provided string with provided key
     *
     * @param str the string to encrypt
     * @param key the key the DES key is derived from
     * @return Base64 encoded encrypted string, empty on failure
     */
    private static String encrypt(String str, String key) {
        // Both encrypt and decrypt ask for plain "DES" with the provider's default mode and
        // padding. Keep the two strings identical, or existing ciphertexts will no longer decrypt.
        D.c("ENCRYPT", logId,"encrypting");
        String encrypted="";
        try {
            // The same key string always yields the same 8-byte key, so decrypt can rebuild the
            // key without storing it.
            SecretKey secretKey = deriveKey(key);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            D.c("TAG", logId,"real encryption");
            // Text is encoded as UTF-8 here, and decrypt decodes it as UTF-8, so the round trip
            // keeps non-ASCII characters.
            byte[] encryptedData = cipher.doFinal(str.getBytes("UTF-8"));
            // NO_WRAP gives a single line with no line breaks. decrypt decodes with the same flag.
            encrypted = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        }catch (Exception e){
           D.x("encrypt",UrlsAndPasswords.class, e);
        }
        D.c("ENCRYPT", logId,"encrypting into "+encrypted+" ");
        return encrypted;
    }


    /**
     * Derive a secret key from provided key
     *
     * @param key we should turn into real key
     * @return DES key built from the key
     */
    private static SecretKey deriveKey(String key) {
        // This uses the platform default charset. A key with non-ASCII characters can give
        // different bytes on a platform with another default.
        byte[] keyBytes = key.getBytes();
        // DES requires a key size of 8 bytes
        final int keySize = 8;
        // Exactly 8 bytes are taken. Any key bytes past the eighth are ignored.
        byte[] desKey = padKeyBytes(keyBytes, keySize);
        return new SecretKeySpec(desKey, "DES");
    }

    /**
     * truncate or pad the key array to the desired length
     *
     * @param byteArray this is the key
     * @param desiredLength length of the returned array
     * @return the padded array
     */
    private static byte[] padKeyBytes(byte[] byteArray, int desiredLength) {
        // Shorter input is filled with 0x01 and longer input is cut off. For example, "abc"
        // becomes 61 62 63 01 01 01 01 01. An empty key becomes eight 0x01 bytes.
        byte[] paddedArray = new byte[desiredLength];

        for (int i = 0; i < desiredLength; i++) {
            if (i < byteArray.length) {
                paddedArray[i] = byteArray[i];
            } else {
                // Padding with 0x01
                paddedArray[i] = (byte) 1;
            }
        }

        return paddedArray;
    }


    /**
     * decrypt previously encrypted data
     *
     * @param encryptedData "data to decipher"
     * @param key the shared key
     * @return decrypted string, empty on failure
     */
    public static String decrypt(String encryptedData, String key) {
        // Stays empty if Base64 decoding, the key or the cipher fails. A wrong key usually fails
        // on padding at doFinal.
        String decrypted="";

        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(key));
            // The input must be Base64 produced with NO_WRAP, matching encrypt.
            byte[] decryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);
            byte[] decryptedData = cipher.doFinal(decryptedBytes);
            decrypted=new String(decryptedData, "UTF-8");
        }catch (Exception e){
          D.x("decrypt",UrlsAndPasswords.class, e);
        }
        D.c("ENCRYPT", logId,"decrypting "+encryptedData);
        return decrypted;
    }

    /**
     * Get surpass api endpoint, decrypted once and cached
     * @return the URL for surpass api
     */
    public static String getUrlSurpassAPI(){
        // The cache is only checked for null. A failed decrypt stores "", which is then returned
        // on every later call and is never retried.
        if(surpassApiUrl == null) surpassApiUrl = decrypt(IntentExchanges.URLS.URLSURPASS,"<URL_KEY>");
        return surpassApiUrl;
    }

    /**
     * Get surpass user service api endpoint, decrypted once and cached
     * @return the URL for surpass user api
     */
    public static String getUrlSurpassUser(){
        // Same caching rule as the API URL: an empty result from decrypt is kept for good.
        if(surpassUserUrl == null) surpassUserUrl = decrypt(IntentExchanges.URLS.URLUSER,"<URL_KEY>");
        return surpassUserUrl;
    }

    public static void test(){

        D.c("TAG", logId, "encrypting...");
        try {
            String user = encrypt("<SERVICE_USER>", "<CREDENTIALS_KEY>");
            String pwd = encrypt("<SERVICE_PASSWORD>", "<CREDENTIALS_KEY>");
            String surpasskey = encrypt("<CREDENTIALS_KEY>", "<MASTER_KEY>");

            String urlProd = encrypt("http://mticket.transit.example/FinTransaction", "<TRANSACTION_URL_KEY>");
            String urlProdUser = encrypt("FinTransaction", "<TRANSACTION_USER_KEY>");

            String vURLTopArret = encrypt("https://preprod.tariffs.example/app/Export_TOP_ARRET.csv","<CREDENTIALS_KEY>");
            String vURLZonePeage = encrypt("https://preprod.tariffs.example/app/Export_TOP_ZONE_DE_PEAGE.csv","<CREDENTIALS_KEY>");
            String vURLTopArretHash = encrypt("https://preprod.tariffs.example/app/Export_TOP_ARRET.csv.sha256","<CREDENTIALS_KEY>");
            String vURLZonePeageHash = encrypt("https://preprod.tariffs.example/app/Export_TOP_ZONE_DE_PEAGE.csv.sha256","<CREDENTIALS_KEY>");
            String urlSurpassApi = encrypt("https://portal.example/service/uapi/","<URL_KEY>");
            String urlSurpassUserApi = encrypt("https://portal.example/service/user/","<URL_KEY>");


            // Two-level scheme: the credentials key is first recovered from its encrypted form
            // with the master key, then used on the user value. This mirrors the keys used at
            // lines 125 to 127.
            String utilisateur = decrypt(user, decrypt(surpasskey, "<MASTER_KEY>"));
            String motdepasse = decrypt(pwd, decrypt(surpasskey, "<MASTER_KEY>"));



            D.c("CIPEREDURLS", logId, "surpassapi = " + urlSurpassApi + " ");
            D.c("CIPEREDURLS", logId, "surpassUSERapi = " + urlSurpassUserApi + " ");
            D.c("CIPEREDURLS", logId, "utilisateur = " + user + " ");
            D.c("CIPEREDURLS", logId, "password = " + pwd + " ");
            D.c("CIPEREDURLS", logId, "cle = " + surpasskey + " ");
            // decrypted credentials are masked, only their presence is logged
            D.c("CIPEREDURLS", logId, "user decrypte = " + (utilisateur.isEmpty() ? "" : "***") + " ");
            D.c("CIPEREDURLS", logId, "pwd decrypte = " + (motdepasse.isEmpty() ? "" : "***") + " ");
            D.c("CIPEREDURLS", logId, "url = " + urlProd + " ");
            D.c("CIPEREDURLS", logId, "url user = " + urlProdUser + " ");

            D.c("CIPEREDURLS", logId, "vURLTopArret = " + vURLTopArret + " ");
            D.c("CIPEREDURLS", logId, "vURLZonePeage = " + vURLZonePeage + " ");
            D.c("CIPEREDURLS", logId, "vURLTopArretHash = " + vURLTopArretHash + " ");
            D.c("CIPEREDURLS", logId, "vURLZonePeageHash = " + vURLZonePeageHash + " ");


        }catch (Exception e){
            D.x("test",UrlsAndPasswords.class, e);
        }
    }

}
