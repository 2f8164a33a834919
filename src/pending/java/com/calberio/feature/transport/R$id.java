package com.calberio.feature.transport;

/**
 * View IDs shared by the transport layouts. The same ID can appear in several layouts, and lookups
 * are scoped to each root.
 */
public final class R$id {
	public static final int icon = 0x7f0a0395;
	public static final int message = 0x7f0a04b8;
	public static final int number = 0x7f0a058a;
	public static final int plan_group_item_access = 0x7f0a05e6;
	public static final int plan_group_item_info = 0x7f0a05e7;
	public static final int plan_group_item_name = 0x7f0a05e8;
	public static final int plan_no_item_image = 0x7f0a05e9;
	public static final int plan_no_item_text = 0x7f0a05ea;
	public static final int plan_single_item_download_or_view = 0x7f0a05eb;
	public static final int plan_single_item_downloading = 0x7f0a05ec;
	public static final int plan_single_item_info = 0x7f0a05ed;
	public static final int plan_single_item_name = 0x7f0a05ee;
	public static final int progress = 0x7f0a061b;
	public static final int progress_bar = 0x7f0a0620;
	public static final int recyclerView = 0x7f0a064a;
	public static final int subscriptionList = 0x7f0a075d;
	public static final int usageHint = 0x7f0a0896;
	public static final int value = 0x7f0a08b7;
	
}
