package com.gallavik.toolbox.spirtechmodule.utils.provider;

import android.content.Context;
import android.content.SharedPreferences;

public interface PrefsDataProvider
{
	/**
	 * Initializes the shared preferences object. Must be called once before using this class
	 * @param context   : the initializing context
	 */
	PrefsDataProvider 		initialize(Context context);


	/**
	 * Returns the boolean value associated with the specified key
	 * @param key
	 */
	boolean 				getPrefBoolean(String key);


	/**
	 * Returns the boolean value associated with the specified key and the default value provided
	 * @param key                   : the key used to identify value
	 * @param defaultValue          : if fails when retrieving the value
	 */
	boolean					getPrefBoolean(String key, boolean defaultValue);


	/**
	 * Returns the int value associated with the specified key
	 *
	 * @param key
	 */
	int 					getPrefInt(String key);


	/**
	 * Returns the int value associated with the specified key
	 *
	 * @param key                   : the key used to identify value
	 * @param defaultValue          : if fails when retrieving the value
	 */
	int 					getPrefInt(String key, int defaultValue);


	/**
	 * Returns the long value associated with the specified key
	 *
	 * @param key
	 */
	long    				getPrefLong(String key);


	/**
	 * Returns the long value associated with the specified key
	 *
	 * @param key                   : the key used to identify value
	 * @param defaultValue          : if fails when retrieving the value
	 */
	long    				getPrefLong(String key, long defaultValue);


	/**
	 * Returns the string value associated with the specified key
	 *
	 * @param key
	 */
	String					getPrefString(String key);


	/**
	 * Returns the string value associated with the specified key and the default value provided
	 *
	 * @param key	        : the key with which value is stored
	 */
	String					getPrefString(String key, String defaultValue);


	/**
	 * Returns a SharedPreferences object to work with that can read/write with the shared prefs
	 */
	SharedPreferences 		getSharedPrefs();


	/**
	 * Stores the boolean value identified by the specified key
	 *
	 * @param key	: the key used to store the value
	 * @param value : the value that gets stored
	 */
	void                    putPrefBoolean(String key, boolean value);


	/**
	 * Stores the int value identified by the specified key
	 *
	 * @param key	: the key used to store the value
	 * @param value : the value that gets stored
	 */
	void  				    putPrefInt(String key, int value);


	/**
	 * Stores the long value identified by the specified key
	 *
	 * @param key	: the key used to store the value
	 * @param value : the value that gets stored
	 */
	void  				    putPrefLong(String key, long value);


	/**
	 * Stores the String value identified by the specified key
	 *
	 * @param key	: the key used to store the value
	 * @param value : the value that gets stored
	 */
	void  				    putPrefString(String key, String value);


	/**
	 * Removes the key value identified by the specified key
	 *
	 * @param key : the key with which the value store in the shared prefs
	 * is identified
	 */
	void  				    removePref(String key);
}
