package com.calberio.feature.toggling;

/**
 * Boolean resource ID for a feature flag; the value is read from resources, not from this number.
 */
public final class R$bool {
	public static final int flag_velib_enable = 0x7f05004e;
	
}
