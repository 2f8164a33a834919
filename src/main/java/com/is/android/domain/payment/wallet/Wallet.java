package com.is.android.domain.payment.wallet;

/**
 * The user's wallet: its balance and, within it, the free credit, both in cents.
 */
public class Wallet {
    public int amount;
    public int freeAmount;
}
