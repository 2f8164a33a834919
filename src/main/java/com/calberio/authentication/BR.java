/*
 * Integer ids for the module's data-binding variables; _all, zero, stands for every variable at
 * once.
 */
package com.calberio.authentication;

public class BR {
    public static final int _all = 0;
    public static final int data = 10;
    public static final int handler = 14;
    public static final int text = 29;
    public static final int viewModel = 33;
}
