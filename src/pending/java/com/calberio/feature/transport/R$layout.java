package com.calberio.feature.transport;

/**
 * Layout resource IDs for the transport screens and list items, inflated by the binding classes.
 */
public final class R$layout {
	public static final int network_plans_fragment = 0x7f0d01bf;
	public static final int plan_group_item = 0x7f0d01f2;
	public static final int plan_no_item = 0x7f0d01f3;
	public static final int plan_single_item = 0x7f0d01f4;
	public static final int popup_zoom_schematic_plan_layout = 0x7f0d01f5;
	public static final int roadalert_fragment = 0x7f0d0232;
	public static final int roadalert_item_location = 0x7f0d0233;
	public static final int roadalert_item_message = 0x7f0d0234;
	
}
