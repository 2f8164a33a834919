package com.calberio.feature.transport;

/**
 * Plural resource IDs. They need a quantity when resolved, for example through getQuantityString.
 */
public final class R$plurals {
	public static final int network_plans_count = 0x7f110023;
	public static final int plans_download_count = 0x7f110029;
	
}
