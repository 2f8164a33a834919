package com.calberio.feature.schedules.disruptions;

/**
 * String resource IDs for the schedules disruptions screens, assigned at build time. Values may
 * change between builds, so code must use the named constants, and each ID must resolve to a
 * string resource with a matching name.
 */
public final class R$string {
	public static final int schedules_board_disruptions_no_favorites = 0x7f130a2c;
	public static final int schedules_board_favorites_configure_notifications = 0x7f130a2d;
	public static final int schedules_board_favorites_delete = 0x7f130a2e;
	public static final int schedules_board_favorites_see_more = 0x7f130a2f;
	public static final int schedules_disruption_single_title = 0x7f130a33;
	public static final int schedules_disruptions_a11y_see_options = 0x7f130a34;
	public static final int schedules_line_detail_disruption_affected_lines = 0x7f130a3d;
	public static final int schedules_line_detail_disruption_affected_network = 0x7f130a3e;
	public static final int schedules_line_detail_disruptions_later = 0x7f130a3f;
	public static final int schedules_line_detail_disruptions_next_week = 0x7f130a40;
	public static final int schedules_line_detail_disruptions_this_week = 0x7f130a41;
	public static final int schedules_line_detail_pattern_from_to = 0x7f130a44;
	public static final int schedules_line_detail_pattern_full = 0x7f130a45;
	public static final int schedules_line_detail_pattern_full_no_days = 0x7f130a46;
	public static final int schedules_line_detail_pattern_hour_range = 0x7f130a47;
	public static final int schedules_line_pattern_see_more_dates = 0x7f130a4b;
	public static final int schedules_lines_disruptions_detail_see_less = 0x7f130a51;
	public static final int schedules_lines_disruptions_details_see_more = 0x7f130a52;
	public static final int schedules_lines_pattern_see_less_dates = 0x7f130a53;
	
}
