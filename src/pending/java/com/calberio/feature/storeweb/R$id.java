package com.calberio.feature.storeweb;

/**
 * View IDs used by the store web layouts; values come from the resource build.
 */
public final class R$id {
	public static final int url = 0x7f0a0895;
	public static final int webView = 0x7f0a08f1;
	
}
