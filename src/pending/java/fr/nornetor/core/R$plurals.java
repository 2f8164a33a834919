package fr.nornetor.core;

/**
 * Plural resource ids, read through a quantity aware lookup and not a plain string lookup.
 */
public final class R$plurals {
	/**
	 * The exit count passed to the lookup picks the plural form.
	 */
	public static final int gv_navigation_round_about_exit = 2131820560;
}
