package com.gallavik.toolbox.spirtechmodule.utils.security.factory;

import com.gallavik.toolbox.spirtechmodule.utils.security.impl.SecurityBuilderImpl;
import com.gallavik.toolbox.spirtechmodule.utils.security.model.SecurityBuilder;

public class SecurityBuilderFactory
{

	/**
	 * Creates a SecurityBuilder model to be used for the EncryptionHandler
	 * @return a new instance of SecurityBuilderImpl with the default values set on the object
	 */
	public static SecurityBuilder create(String key)
	{
		return new SecurityBuilderImpl(key);
	}



	/**
	 * Creates a SecurityBuilder model to be used for the EncryptionHandler
	 * @return a new instance of SecurityBuilder
	 */
	public static SecurityBuilder create
	(
			byte[] iv, 			 int keyLength,
			int base64Mode,		 int iterationCount, byte[] salt,
			String key, 		 String algorithm,
			String keyAlgorithm, String charsetName,
			String secretKeyType,String digestAlgorithm, String secureRandomAlgorithm
	)
	{
		return new SecurityBuilderImpl
		(
				iv, keyLength, base64Mode, iterationCount, salt, key, algorithm, keyAlgorithm, charsetName,
				secretKeyType, digestAlgorithm, secureRandomAlgorithm
		);
	}

}
