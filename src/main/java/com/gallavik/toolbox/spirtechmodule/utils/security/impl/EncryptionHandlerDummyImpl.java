/*
 * Identity EncryptionHandler: initialize ignores its key, and encrypt and decrypt return their
 * input unchanged, null included; SafeStorage returns it for the BASIC source.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.impl;

import com.gallavik.toolbox.spirtechmodule.utils.security.provider.EncryptionHandler;

public class EncryptionHandlerDummyImpl implements EncryptionHandler
{

	@Override
	public EncryptionHandler initialize(String key)
	{
		return this;
	}


	@Override
	public String encrypt(String text)
	{
		return text;
	}


	@Override
	public String decrypt(String encryptedMessage)
	{
		return encryptedMessage;
	}


}
