package com.calberio.core.utilities.fragment;

/**
 * Layout resource ids for this package, looked up by inflaters at runtime.
 */
public final class R$layout {
  public static final int core_viewpager_tab_fragment = 2131558553;
}
