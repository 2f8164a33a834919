package com.calberio.menu;

/**
 * Binding variable ids used by setVariable in this module (the same ids as the app's).
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 10;
}
