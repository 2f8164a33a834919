package com.calberio.feature.transport;

/**
 * String resource IDs for the network plans and road alerts screens, assigned at build time.
 */
public final class R$string {
	public static final int network_plans_local_tab = 0x7f13079e;
	public static final int network_plans_regional_tab = 0x7f13079f;
	public static final int network_plans_schematic_tab = 0x7f1307a0;
	public static final int no_plans_fragments_found = 0x7f1307d0;
	public static final int plan_category_name_with_code = 0x7f13084c;
	public static final int plans_download_detail = 0x7f130851;
	public static final int plans_download_failed = 0x7f130852;
	public static final int plans_download_ongoing = 0x7f130853;
	public static final int roadalerts_error_generic = 0x7f130958;
	public static final int roadalerts_error_loggedout = 0x7f130959;
	public static final int roadalerts_login_action = 0x7f13095a;
	public static final int roadalerts_login_redirect_message = 0x7f13095b;
	public static final int roadalerts_no_data = 0x7f13095c;
	public static final int roadalerts_save_success = 0x7f13095d;
	public static final int roadalerts_title = 0x7f13095f;
	
}
