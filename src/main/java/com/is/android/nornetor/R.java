package com.is.android.nornetor;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_close_black_24dp = 2131231233;
  }

  public static final class string {
    private string() {}

    public static final int common_cancel = 2131952068;

    public static final int common_day = 2131952069;

    public static final int common_hour = 2131952085;

    public static final int common_kilometers = 2131952086;

    public static final int common_meters = 2131952087;

    public static final int common_minute = 2131952088;

    public static final int common_no_thanks = 2131952089;

    public static final int common_ok = 2131952090;

    public static final int common_please_wait = 2131952092;

    public static final int common_then = 2131952095;

    public static final int nornetor_api_key = 2131952550;

    public static final int navigation_arriving = 2131953535;

    public static final int navigation_arriving_before_next_itinerary = 2131953536;

    public static final int navigation_arriving_to_station = 2131953537;

    public static final int navigation_continue_using_next_itinerary_title = 2131953538;

    public static final int navigation_continue_using_next_section_drop_shared_bike = 2131953539;

    public static final int navigation_continue_using_next_section_public_transport = 2131953540;

    public static final int navigation_continue_using_next_section_take_shared_bike = 2131953541;

    public static final int navigation_continue_using_next_section_title = 2131953542;

    public static final int navigation_destination_is_in = 2131953543;

    public static final int navigation_error_tts_not_available = 2131953544;

    public static final int navigation_error_tts_not_available_feature = 2131953545;

    public static final int navigation_estimated_arrival = 2131953546;

    public static final int navigation_in = 2131953547;

    public static final int navigation_kilometer_reached = 2131953548;

    public static final int navigation_reached_destination = 2131953550;

    public static final int navigation_reached_destination_next_itinerary = 2131953551;

    public static final int navigation_reached_destination_station = 2131953552;

    public static final int navigation_recalculate_in_progress = 2131953553;

    public static final int navigation_start_itinerary = 2131953554;

    public static final int navigation_state_too_far = 2131953555;

    public static final int navigation_stop = 2131953556;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 2132148226;
  }
}
