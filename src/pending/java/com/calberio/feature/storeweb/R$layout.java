package com.calberio.feature.storeweb;

/**
 * Layout resource IDs; they are passed to LayoutInflater.inflate, never built by hand.
 */
public final class R$layout {
	public static final int settings_server_url_dialog = 0x7f0d02a7;
	public static final int web_store_fragment = 0x7f0d0308;
	
}
