/*
 * The three kinds of cardlet operation reported in broadcasts, matched by constant name.
 */
package com.melrodex.nfclib.receiver;

public enum CardletOperation {
        INSTALL,
        UPGRADE,
        DELETE,
        ;
}
