package com.calberio.feature.transport;

/**
 * Boolean resource ID; the actual true or false value lives in the resource files.
 */
public final class R$bool {
	public static final int enable_road_alerts_subscriptions = 0x7f050031;
	
}
