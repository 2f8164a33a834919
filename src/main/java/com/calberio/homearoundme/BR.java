/*
 * Holds integer constants that identify the data and line binding variables.
 */
package com.calberio.homearoundme;

public class BR {
  public static final int data = 10;

  public static final int line = 18;
}
