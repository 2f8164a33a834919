/*
 * Pairs a payment mode with an integer price; the fields are public, so the getters and setters
 * are just one of two ways to reach the same values.
 */
package com.is.android.domain;

public class PaymentSelection {

    public String paymentmode;
    public int price;

    public PaymentSelection(String paymentmode, int price) {
        this.paymentmode = paymentmode;
        this.price = price;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public int getPrice() {
        return price;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
