package com.is.android.domain.payment.wallet;

/**
 * A credit of the wallet, in cents.
 */
public class Transfer {
    public int amount;

    public Transfer(int amount) {
        this.amount = amount;
    }
}
