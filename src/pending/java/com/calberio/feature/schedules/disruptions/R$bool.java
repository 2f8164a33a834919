package com.calberio.feature.schedules.disruptions;

/**
 * Resource IDs for boolean resources; the values are assigned at build time, so refer to them by
 * name rather than by number.
 */
public final class R$bool {
	public static final int disruption_id_from_notification_is_external = 0x7f05002c;
	public static final int standalone_single_disruption_fragment = 0x7f0500d5;
	
}
