package com.calberio.core.utilities.fragment;

/**
 * Resource ids for views referenced from this package; the value must match the id the resource
 * table assigns.
 */
public final class R$id {
  public static final int pager = 2131363262;
}
