package com.gallavik.toolbox.spirtechmodule.utils.factory;

import com.gallavik.toolbox.spirtechmodule.utils.impl.BasicPrefsDataProviderImpl;
import com.gallavik.toolbox.spirtechmodule.utils.impl.SecurePrefsDataProviderImpl;
import com.gallavik.toolbox.spirtechmodule.utils.provider.PrefsDataProvider;
import com.gallavik.toolbox.spirtechmodule.utils.security.impl.EncryptionHandlerDummyImpl;
import com.gallavik.toolbox.spirtechmodule.utils.security.impl.EncryptionHandlerImpl;
import com.gallavik.toolbox.spirtechmodule.utils.security.provider.EncryptionHandler;

public class SafeStorage
{
	/** Builder Methods */
	public static EncryptionHandler createEncryptionHandler()
	{
		return new EncryptionHandlerImpl();
	}

	public static PrefsDataProvider createPrefsDataProvider(FactorySource factory)
	{
		PrefsDataProvider prefs = null;

		switch (factory)
		{
			case BASIC:		prefs = new BasicPrefsDataProviderImpl();	break;
			case SECURE:	prefs = new SecurePrefsDataProviderImpl();	break;

			default:
			{
				prefs = new SecurePrefsDataProviderImpl();
				break;
			}
		}

		return prefs;
	}



	/** this enum is used to determine the standard of the created prefs data provider or encryption handler */
	public enum FactorySource {
		BASIC, SECURE
	}



	/**
	 * Returns a new, not yet initialized instance of EncryptionHandler of the specified type
	 * @param type : the kind of encryption handler to create
	 * @return an encryption handler of the specified type
	 */
	public static EncryptionHandler createEncryptionHandler(FactorySource type)
	{
		EncryptionHandler encrypt = null;

		switch (type)
		{
			case BASIC:		encrypt = new EncryptionHandlerDummyImpl();	break;
			case SECURE:	encrypt = new EncryptionHandlerImpl();		break;

			default:
			{
				encrypt = new EncryptionHandlerDummyImpl();
				break;
			}
		}

		return encrypt;
	}

}
