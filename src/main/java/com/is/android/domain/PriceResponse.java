/*
 * Holds a price reply: an integer price, an error code, an error message and a timestamp. These
 * are exposed both as public fields and through getters and setters; the class is not Parcelable
 * and has no Gson annotations.
 */
package com.is.android.domain;

/**
 * Price response
 */
public class PriceResponse {

    public int price;
    public String errorcode;
    public String errormessagefr;
    public String timestamp;

    public PriceResponse() {
        super();
    }

    public int getPrice() {
        return price;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrormessagefr() {
        return errormessagefr;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormessagefr(String errormessagefr) {
        this.errormessagefr = errormessagefr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
