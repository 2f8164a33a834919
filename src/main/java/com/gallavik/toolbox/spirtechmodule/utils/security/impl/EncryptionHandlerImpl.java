package com.gallavik.toolbox.spirtechmodule.utils.security.impl;

import android.util.Base64;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.security.factory.SecurityBuilderFactory;
import com.gallavik.toolbox.spirtechmodule.utils.security.model.SecurityBuilder;
import com.gallavik.toolbox.spirtechmodule.utils.security.provider.EncryptionHandler;

import java.security.MessageDigest;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHandlerImpl implements EncryptionHandler
{

	private SecurityBuilder mBuilder;

	// Private Methods - encryption
	// ---------------------------------------------------------------------------------------------------------------
	private SecretKey getSecretKey(char[] key)
	{
		SecretKey secretKey = null;

		try
		{
			SecretKeyFactory factory = SecretKeyFactory.getInstance(mBuilder.getSecretKeyType());
			KeySpec      		 spec  = new PBEKeySpec
			(
				key, mBuilder.getSalt(), mBuilder.getIterationCount(), mBuilder.getKeyLength()
			);

			SecretKey pbKeyTmp = factory.generateSecret(spec);
				secretKey = new SecretKeySpec(pbKeyTmp.getEncoded(), mBuilder.getKeyAlgorithm());

		}
		catch (Exception e)
		{
			D.x("getSecretKey", EncryptionHandlerImpl.class, e);
			secretKey = null;
		}

		return secretKey;
	}



	private char[] hashTheKey(String privateKey)
	{
		char[] key = null;

		try
		{
			MessageDigest digest = MessageDigest.getInstance(mBuilder.getDigestAlgorithm());
			digest.update(privateKey.trim().getBytes(mBuilder.getCharsetName()));
			key = Base64.encodeToString(digest.digest(), Base64.DEFAULT).toCharArray();
		}
		catch (Exception e)
		{
			D.x("hashTheKey", EncryptionHandlerImpl.class, e);
			key = null;
		}

		return key;
	}


	
	/* Implementation of the EncryptionHandler interface */

	/**
	 * Initializes the encryption contract with the key specified
	 *
	 * @param key : the secret key to be used for this instance
	 *
	 * @return an EncryptionHandler instance
	 */
	@Override
	public EncryptionHandler initialize(String key)
	{
		mBuilder = SecurityBuilderFactory.create(key);

		return this;
	}



	/**
	 * Encrypts the specified plain text according to the provided transformation
	 * returns the cipher text extracted by the specified algorithm
	 *
	 * @param plainText
	 * @return cipherText
	 */
	@Override
	public String encrypt(String plainText)
	{
		// Check the provided data and make sure that initialize was called
		if (plainText == null || plainText.isEmpty() || mBuilder == null)	return null;


		// Hash the provided key and derive the secret key from it
		SecretKey  secretKey = getSecretKey(hashTheKey(mBuilder.getKey()));
		String cipherText = "";


		try
		{
			// Retrieve the plain text bytes
			byte[] byteText = plainText.getBytes(mBuilder.getCharsetName());

			// Initialize the cipher tool instance
			Cipher cipher = Cipher.getInstance(mBuilder.getAlgorithm());
				   cipher.init(Cipher.ENCRYPT_MODE, secretKey, mBuilder.getIvParameterSpec(), mBuilder.getSecureRandom());

			// Update the cipher and get the cipher to return it
			byteText   = cipher.doFinal(byteText);
			plainText  = Base64.encodeToString(byteText, mBuilder.getBase64Mode());
			cipherText = plainText.replaceAll("\n", "");

		}
		catch (Exception e)
		{
			D.x("encrypt", EncryptionHandlerImpl.class, e);
			cipherText = null;
		}

		return cipherText;
	}



	/**
	 * Decrypts the specified cipher text according to the provided transformation
	 * returns the plainText extracted by the specified algorithm
	 *
	 * @param cipherText
	 * @return plainText
	 */
	@Override
	public String decrypt(String cipherText)
	{
		if (cipherText == null || cipherText.isEmpty() || mBuilder == null)	return null;


		SecretKey 	secretKey = getSecretKey(hashTheKey(mBuilder.getKey()));
		String plainText = "";

		try
		{
			// Decrypting the received code
			byte[] 		encrypted = Base64.decode(cipherText, mBuilder.getBase64Mode());

			// Initialize the cipher instance
			Cipher cipher = Cipher.getInstance(mBuilder.getAlgorithm());
			cipher.init
					(
						Cipher.DECRYPT_MODE,
						secretKey,
						mBuilder.getIvParameterSpec(),
						mBuilder.getSecureRandom()
					);

			// Get the byte text and build the plain text out of it
			byte[] decipheredText = cipher.doFinal(encrypted);
				   plainText = new String(decipheredText);

		}
		catch (Exception e)
		{
			D.x("decrypt", EncryptionHandlerImpl.class, e);
			plainText = null;
		}

		return plainText;
	}
}
