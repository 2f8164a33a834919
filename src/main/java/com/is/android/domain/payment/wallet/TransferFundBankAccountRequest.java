package com.is.android.domain.payment.wallet;

/**
 * A transfer of the wallet's paid money to the bank account of this IBAN and BIC.
 */
public class TransferFundBankAccountRequest {
    public String iban;
    public String bic;

    public TransferFundBankAccountRequest(String iban, String bic) {
        this.iban = iban;
        this.bic = bic;
    }
}
