/*
 * Holds the integer ids of the bindable names used by this package's layouts as constants.
 */
package com.calberio.route;

public class BR {
  public static final int _all = 0x00000000;
  public static final int data = 0x0000000a;
  public static final int error = 0x0000000c;
  public static final int item = 0x00000011;
  public static final int section = 0x0000001c;
  public static final int viewModel = 0x00000021;
}
