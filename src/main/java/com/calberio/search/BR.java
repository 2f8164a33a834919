package com.calberio.search;

/**
 * Contains constant for binding
 */
public class BR {
  /**
   * Binding variable id for "data" used by generated bindings in this module.
   */
  public static final int data = 10;
}
