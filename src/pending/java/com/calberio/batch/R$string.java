package com.calberio.batch;

/**
 * Resource ids for the two keys; the values are fixed by the resource build and must not be edited
 * by hand.
 */
public final class R$string {
    public static final int batch_dev_key = 2131951874;
    public static final int batch_prod_key = 2131951875;
}
