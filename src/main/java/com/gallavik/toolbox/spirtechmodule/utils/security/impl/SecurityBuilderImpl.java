package com.gallavik.toolbox.spirtechmodule.utils.security.impl;

import android.util.Base64;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.security.model.SecurityBuilder;

import java.security.SecureRandom;

import javax.crypto.spec.IvParameterSpec;

public class SecurityBuilderImpl implements SecurityBuilder
{
	// Class Objects & Defaults
	// --------------------------------------------------------------------------------------------------------------
	private static String DEFAULT_ALGORITHM 		  = "AES/CBC/PKCS7Padding";
	private static int 	  DEFAULT_BASE64_MODE 		  = Base64.DEFAULT;
	private static String DEFAULT_CHARSETNAME		  = "UTF8";
	private static String DEFAULT_DIGEST_ALGORITHM 	  = "SHA1";
	private static int 	  DEFAULT_ITERATION_COUNT 	  = 1;
	private static String DEFAULT_KEY_ALGORITHM		  = "AES";
	private static int 	  DEFAULT_KEY_LTH			  = 128;
	private static String DEFAULT_SECRET_KEY_TYPE 	  = "PBKDF2WithHmacSHA1";
	private static String DEFAULT_SECURE_RANDOM_ALGO  = "SHA1PRNG";
	private static byte[] DEFAULT_IV				  = new byte[16];
	private static byte[] DEFAULT_SALT				  = new byte[16];
	private static IvParameterSpec DEFAULT_IV_PARAM_SPEC = new IvParameterSpec(DEFAULT_IV);

	// Class Objects : values set through the constructor, the defaults are used when they are unset
	// --------------------------------------------------------------------------------------------------------------
	private String        	mAlgorithm;
	private String        	mCharsetName;
	private String        	mDigestAlgorithm;
	private String        	mKey;
	private String        	mKeyAlgorithm;
	private String        	mSecretKeyType;
	private String        	mSecureRandomAlgorithm;
	private byte[]			mIv;
	private byte[]			mSalt;
	private int     		mBase64Mode;
	private int				mIterationCount;
	private int				mKeyLength;



	public SecurityBuilderImpl(String key)
	{
		this.mKey = key;
	}



	public SecurityBuilderImpl
			(
					byte[] iv, 			 int keyLength,
					int base64Mode,		 int iterationCount, byte[] salt,
					String key, 		 String algorithm,
					String keyAlgorithm, String charsetName,
					String secretKeyType,String digestAlgorithm, String secureRandomAlgorithm
			)
	{
		this.mIv			= iv;
		this.mKeyLength		= keyLength;
		this.mBase64Mode 	= base64Mode;
		this.mIterationCount= iterationCount;
		this.mSalt			= salt;
		this.mKey			= key;
		this.mAlgorithm 	= algorithm;
		this.mKeyAlgorithm 	= keyAlgorithm;
		this.mCharsetName 	= charsetName;
		this.mSecretKeyType 	   = secretKeyType;
		this.mDigestAlgorithm 	   = digestAlgorithm;
		this.mSecureRandomAlgorithm= secureRandomAlgorithm;
	}


	// Getters : Public Methods
	// ----------------------------------------------------------------------------------------------------------------------

	/**
	 * Returns the algorithm to encrypt the text
	 * @return string representation of the algorithm to use for encryption/decryption of the text in bytes
	 */
	@Override
	public String getAlgorithm()
	{
		// The default value was used when nothing was specified
		if (this.mAlgorithm == null || this.mAlgorithm.isEmpty())
			this.mAlgorithm = DEFAULT_ALGORITHM;

		return this.mAlgorithm;
	}



	/**
	 * Retrieving base 64 mode
	 * @return base 64 mode
	 */
	@Override
	public int getBase64Mode()
	{
		return (this.mBase64Mode <= 0) ? DEFAULT_BASE64_MODE : this.mBase64Mode;
	}



	/**
	 * Retrieving charset name
	 * @return charset name
	 */
	@Override
	public String getCharsetName()
	{
		return (this.mCharsetName == null || this.mCharsetName.isEmpty()) ?
				DEFAULT_CHARSETNAME : this.mCharsetName;
	}



	/**
	 * Retrieving digest algorithm
	 * @return digest algorithm
	 */
	@Override
	public String getDigestAlgorithm()
	{
		return (this.mDigestAlgorithm == null || this.mDigestAlgorithm.isEmpty()) ?
				DEFAULT_DIGEST_ALGORITHM : this.mDigestAlgorithm;
	}



	/**
	 * Retrieving iteration count
	 * @return iteration count
	 */
	@Override
	public int getIterationCount()
	{
		return (this.mIterationCount <= 0) ? DEFAULT_ITERATION_COUNT : this.mIterationCount;
	}



	/**
	 * Retrieving initialization vector
	 * @return initialization vector
	 */
	@Override
	public byte[] getIv()
	{
		return (this.mIv == null) ? DEFAULT_IV : this.mIv;
	}



	/**
	 * Retrieving initialization vector parameter spec
	 * @return initialization vector parameter spec
	 */
	@Override
	public IvParameterSpec getIvParameterSpec()
	{
		return (this.mIv == null) ?  new IvParameterSpec(DEFAULT_IV) :
				 									 new IvParameterSpec(this.mIv);
	}



	/** Retrieving key value to use for the encryption / decryption of text messages */
	@Override
	public String getKey()
	{
		return this.mKey;
	}



	/** Retrieving key algorithm */
	@Override
	public String getKeyAlgorithm()
	{
		return (this.mKeyAlgorithm == null || this.mKeyAlgorithm.isEmpty()) ?
				DEFAULT_KEY_ALGORITHM : this.mKeyAlgorithm;
	}



	/**
	 * Retrieving key length
	 * @return key length
	 */
	@Override
	public int getKeyLength()
	{
		return (this.mKeyLength <= 0) ? DEFAULT_KEY_LTH : this.mKeyLength;
	}



	/**
	 * Retrieving salt value
	 * @return salt value
	 */
	@Override
	public byte[] getSalt()
	{
		return (this.mSalt == null) ? DEFAULT_SALT : this.mSalt;
	}



	/** Retrieving secret key type */
	@Override
	public String getSecretKeyType()
	{
		return (this.mSecretKeyType == null || this.mSecretKeyType.isEmpty()) ?
				DEFAULT_SECRET_KEY_TYPE : this.mSecretKeyType;
	}



	/** Retrieving a secure random instance of the configured algorithm */
	@Override
	public SecureRandom getSecureRandom()
	{
		SecureRandom secureRandom = null;

		try
		{
			// Might throw an exception
			secureRandom = (this.mSecureRandomAlgorithm == null || this.mSecureRandomAlgorithm.isEmpty()) ?
					SecureRandom.getInstance(DEFAULT_SECURE_RANDOM_ALGO)
					: SecureRandom.getInstance(this.mSecureRandomAlgorithm);
		}
		catch (Exception e)
		{
			String description = e.getMessage();
			D.x("getSecureRandom", SecurityBuilderImpl.class,
					null, "Error occurred : " + description);
			secureRandom = null;
		}

		return secureRandom;
	}



	/** Retrieving secure random algorithm */
	@Override
	public String getSecureRandomAlgorithm()
	{
		return (this.mSecureRandomAlgorithm == null || this.mSecureRandomAlgorithm.isEmpty()) ?
				DEFAULT_SECURE_RANDOM_ALGO : this.mSecureRandomAlgorithm;
	}

}
