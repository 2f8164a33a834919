package fr.nornetor.core;

/**
 * Drawable resource ids for this library, used when instruction icons are picked by name.
 */
public final class R$drawable {
	/**
	 * Each value is a resource id assigned at build time, so code must refer to the field and
	 * never to the number.
	 */
	public static final int gv_ic_biketype_shared = 2131231079;
	public static final int gv_ic_instruction_type_arrow_go_straight = 2131231080;
	/**
	 * The notif and watch forms of each arrow are separate drawables, and each arrow id is unique
	 * to one form.
	 */
	public static final int gv_ic_instruction_type_arrow_go_straight_notif = 2131231081;
	public static final int gv_ic_instruction_type_arrow_go_straight_notif_watch = 2131231082;
	public static final int gv_ic_instruction_type_arrow_left = 2131231083;
	public static final int gv_ic_instruction_type_arrow_left_light = 2131231084;
	public static final int gv_ic_instruction_type_arrow_left_light_notif = 2131231085;
	public static final int gv_ic_instruction_type_arrow_left_light_notif_watch = 2131231086;
	public static final int gv_ic_instruction_type_arrow_left_notif = 2131231087;
	public static final int gv_ic_instruction_type_arrow_left_notif_watch = 2131231088;
	public static final int gv_ic_instruction_type_arrow_left_sharp = 2131231089;
	public static final int gv_ic_instruction_type_arrow_left_sharp_notif = 2131231090;
	public static final int gv_ic_instruction_type_arrow_left_sharp_notif_watch = 2131231091;
	public static final int gv_ic_instruction_type_arrow_right = 2131231092;
	public static final int gv_ic_instruction_type_arrow_right_light = 2131231093;
	public static final int gv_ic_instruction_type_arrow_right_light_notif = 2131231094;
	public static final int gv_ic_instruction_type_arrow_right_light_notif_watch = 2131231095;
	/**
	 * No plain right arrow notification drawable is listed, so code that builds names for every
	 * form must not expect one here.
	 */
	public static final int gv_ic_instruction_type_arrow_right_notif_watch = 2131231097;
	public static final int gv_ic_instruction_type_arrow_right_sharp = 2131231098;
	public static final int gv_ic_instruction_type_arrow_right_sharp_notif = 2131231099;
	public static final int gv_ic_instruction_type_arrow_right_sharp_notif_watch = 2131231100;
	public static final int gv_ic_instruction_type_arrow_roundabout = 2131231101;
	public static final int gv_ic_instruction_type_arrow_roundabout_notif = 2131231102;
	public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch = 2131231103;
	public static final int gv_ic_instruction_type_arrow_uturn = 2131231104;
	public static final int gv_ic_instruction_type_arrow_uturn_notif = 2131231105;
	public static final int gv_ic_instruction_type_arrow_uturn_notif_watch = 2131231106;
	public static final int gv_ic_itinerary_arrival = 2131231107;
	/**
	 * The ids here are not contiguous, so code must not find an icon by adding an offset to
	 * another id.
	 */
	public static final int gv_shape_transparent = 2131231123;
}
