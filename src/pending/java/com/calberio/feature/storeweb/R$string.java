package com.calberio.feature.storeweb;

/**
 * String resource ID; it is resolved through Resources at runtime.
 */
public final class R$string {
	public static final int store_url = 0x7f130b95;
	
}
