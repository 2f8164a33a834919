/*
 * Holds a price, a currency, a PaymentMode and a refund flag, and parcels them in a fixed order
 * that the Parcel constructor reads back; paidWithWallet ties the mode's string id to the
 * PaymentModeEnum names.
 */
package com.calberio.instantbase.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {

    private int price;
    private String currency;
    private PaymentMode paymentmode;
    private boolean refunded;

    /**
     * @return the paymentMode
     */
    public PaymentMode getPaymentmode() {
        return paymentmode;
    }

    /**
     * @return the price
     */
    public int getPrice() {
        return price;
    }

    /**
     * @return the refunded
     */
    public boolean isRefunded() {
        return refunded;
    }

    /**
     * @return true if the payment mode is ONLINE_MANGOPAY
     */
    public boolean paidWithWallet() {
        // Compares the enum constant's name with the mode id, case-sensitive: id ONLINE_MANGOPAY
        // gives true, while CASH or a null mode gives false.
        return paymentmode != null && PaymentModeEnum.ONLINE_MANGOPAY.name().equals(paymentmode.getId());
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeString(this.currency);
        // The nested mode is written with its class name, so it may be null and is rebuilt by
        // PaymentMode.CREATOR on read.
        dest.writeParcelable(this.paymentmode, flags);
        // The flag is stored as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.refunded ? (byte) 1 : (byte) 0);
    }

    public Payment() {
    }

    public Payment(Parcel in) {
        this.price = in.readInt();
        this.currency = in.readString();
        // Uses PaymentMode's class loader to find the class named in the parcel.
        this.paymentmode = in.readParcelable(PaymentMode.class.getClassLoader());
        this.refunded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
