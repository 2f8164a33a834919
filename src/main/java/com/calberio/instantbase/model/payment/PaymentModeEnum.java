/*
 * Payment mode names; Payment matches ONLINE_MANGOPAY's name against a PaymentMode id.
 */
package com.calberio.instantbase.model.payment;

public enum PaymentModeEnum {
    CASH,
    ONLINE_MANGOPAY
}
