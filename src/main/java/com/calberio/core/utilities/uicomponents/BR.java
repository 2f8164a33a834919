/*
 * Holds the integer id that binding classes compare against to recognize the data variable.
 */
package com.calberio.core.utilities.uicomponents;

public class BR {
  public static final int data = 10;
}
