package com.gallavik.toolbox.spirtechmodule.utils.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.provider.PrefsDataProvider;
import com.gallavik.toolbox.spirtechmodule.utils.security.SecurityHelper;

public class BasicPrefsDataProviderImpl implements PrefsDataProvider
{
	private static final String kPrefs = "SPCHDataPrefs";

	// Class Objects
	// -----------------------------------------------------------------------------------------------------------------
	private Context 			mContext = null;
	private SharedPreferences 	mPrefs = null;



	// Public Methods
	// ---------------------------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Initializes the shared preferences object. Must be called once before using this class
	 *
	 * @param context
	 */
	@Override
	public PrefsDataProvider initialize(Context context)
	{
		if (this.mContext == null)
		{
			this.mContext = context.getApplicationContext();
			this.mPrefs = mContext.getSharedPreferences(kPrefs, Context.MODE_PRIVATE);

			// Store the Device ID
			this.putPrefString(SecurityHelper.kUniqueDeviceId, SecurityHelper.getDeviceUniqueId());
		}

		return this;
	}



	/**
	 * Returns the boolean value associated with the specified tag
	 *
	 * @param tag
	 */
	@Override
	public boolean getPrefBoolean(String tag)
	{
		return this.getPrefBoolean(tag, false);
	}



	/**
	 * Returns the boolean value associated with the specified tag and the default
	 * value Provided
	 *
	 * @param tag, defValue
	 */
	@Override
	public boolean getPrefBoolean(String tag, boolean defValue)
	{
		boolean value = defValue;

		try
		{
			int hasflag = defValue ? 1 : 0;
			hasflag = Integer.parseInt(getPrefString(tag, Integer.toString(hasflag)));
			value = (1 == hasflag);
		}
		catch(Exception e)	{	D.x("getPrefBoolean", BasicPrefsDataProviderImpl.class, e);	}

		return value;
	}



	/**
	 * Returns the int value associated with the specified tag
	 *
	 * @param tag
	 */
	@Override
	public int getPrefInt(String tag)
	{
		return this.getPrefInt(tag, 0);
	}



	/**
	 * Returns the int value associated with the specified tag
	 *
	 * @param tag, defValue
	 */
	@Override
	public int getPrefInt(String tag, int defValue)
	{
		int value = defValue;

		try
		{
			value = Integer.parseInt(getPrefString(tag, Integer.toString(defValue)));
		}
		catch(Exception e)	{ D.x("getPrefInt", BasicPrefsDataProviderImpl.class, e);	}

		return value;
	}



	/**
	 * Returns the long value associated with the specified tag
	 *
	 * @param tag
	 */
	@Override
	public long getPrefLong(String tag)
	{
		return this.getPrefLong(tag, 0);
	}



	/**
	 * Returns the long value associated with the specified tag
	 *
	 * @param tag, defValue
	 */
	@Override
	public long getPrefLong(String tag, long defValue)
	{
		long value = defValue;

		try
		{
			value = Long.parseLong(getPrefString(tag, Long.toString(defValue)));
		}
		catch(Exception e)	{ D.x("getPrefLong", BasicPrefsDataProviderImpl.class, e);	}

		return value;
	}



	/**
	 * Returns the string value associated with the specified tag
	 *
	 * @param tag
	 */
	@Override
	public String getPrefString(String tag)
	{
		return this.getPrefString(tag, "");
	}



	/**
	 * Returns the string value associated with the specified tag and the default
	 * value provided
	 *
	 * @param tag		: the tag used to store the key-value
	 * @param defValue	: the value returned when nothing can be read for the specified @param tag
	 */
	@Override
	public String getPrefString(String tag, String defValue)
	{
		String value = defValue;

		try
		{
			value = getSharedPrefs().getString(tag, defValue);
		}
		catch (Exception e)
		{
			D.x("getPrefString", BasicPrefsDataProviderImpl.class, e);
		}

		return value;
	}



	/**
	 * Returns a SharedPreferences object to work with that can read/write with the
	 * shared prefs
	 */
	@Override
	public SharedPreferences getSharedPrefs()
	{
		if (mPrefs == null)
		{
			mPrefs = mContext.getSharedPreferences(kPrefs, Context.MODE_PRIVATE);
		}

		return mPrefs;
	}



	/**
	 * Stores the boolean value identified by the specified tag
	 *
	 * @param tag	: the tag used to store the key-value
	 * @param value : the stored value key-value identified by the specified @param tag
	 */
	@Override
	public void putPrefBoolean(String tag, boolean value)
	{
		String flag = (value) ? "1" : "0";
		this.putPrefString(tag, flag);
	}



	/**
	 * Stores the int value identified by the specified tag
	 *
	 * @param tag	: the tag used to store the key-value
	 * @param value : the stored value key-value identified by the specified @param tag
	 */
	@Override
	public void putPrefInt(String tag, int value)
	{
		this.putPrefString(tag, Integer.toString(value));
	}



	/**
	 * Stores the long value identified by the specified tag
	 *
	 * @param tag	: the tag used to store the key-value
	 * @param value : the stored value key-value identified by the specified @param tag
	 */
	@Override
	public void putPrefLong(String tag, long value)
	{
		this.putPrefString(tag, Long.toString(value));
	}



	/**
	 * Stores the String value identified by the specified tag
	 *
	 * @param tag	: the tag used to store the key-value
	 * @param value : the stored value key-value identified by the specified @param tag
	 */
	@Override
	public void putPrefString(String tag, String value)
	{
		SharedPreferences.Editor edit = this.getSharedPrefs().edit();
			edit.putString(tag, value);
		edit.apply();
	}



	/**
	 * Removes the key value identified by the specified tag
	 *
	 * @param tag
	 */
	@Override
	public void removePref(String tag)
	{
		SharedPreferences.Editor edit = this.getSharedPrefs().edit();
			edit.remove(tag);
		edit.apply();
	}

}
