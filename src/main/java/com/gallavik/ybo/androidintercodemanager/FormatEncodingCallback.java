/*
 * Turns one field's decoded JSON back into a string for the given size and name, or throws
 * EncodingException.
 */
package com.gallavik.ybo.androidintercodemanager;

import com.gallavik.ybo.androidintercodemanager.exceptions.EncodingException;

import org.json.JSONObject;

public interface FormatEncodingCallback
{
	public abstract String encodeField(JSONObject fieldData, int size, String desc) throws EncodingException;
}
