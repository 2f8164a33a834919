package com.is.android.domain.payment.wallet;

/**
 * A payment of the user's wallet, as listed on the banking screen.
 */
public class Transaction {
    public String label;
}
