package com.is.android.domain.payment.wallet;

/**
 * The answer to a wallet credit: the page where the payment is completed.
 */
public class WalletTransfer {
    public String redirectUrl;
}
