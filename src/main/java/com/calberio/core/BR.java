/*
 * Integer ids that name the data binding variables data and viewModel.
 */
package com.calberio.core;

public class BR {
    public static final int data = 10;
    public static final int viewModel = 33;
}
