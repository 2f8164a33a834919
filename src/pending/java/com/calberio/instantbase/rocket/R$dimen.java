package com.calberio.instantbase.rocket;

/**
 * Dimension resource ids, resolved through Resources at runtime rather than used as pixel values.
 */
public final class R$dimen {
  public static final int header_size_all_caps = 2131165457;

  public static final int header_size_no_caps = 2131165458;

  public static final int primary_action_view_elevation = 2131166075;
}
