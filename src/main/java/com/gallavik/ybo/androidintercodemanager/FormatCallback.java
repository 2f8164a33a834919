/*
 * Turns one field's raw bytes, given its bit size and name, into a JSON object, or throws
 * DecodingException.
 */
package com.gallavik.ybo.androidintercodemanager;

import com.gallavik.ybo.androidintercodemanager.exceptions.DecodingException;

import org.json.JSONObject;

public interface FormatCallback
{
	public abstract JSONObject decodeField(byte[] data, int size, String desc) throws DecodingException;
}
