// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves: the terminal's
// contact card slots. Written from its callers.
package com.pax.dal;

public interface IIcc {

    /** Powers the card in the slot on; its answer to reset, or null when there is none. */
    byte[] init(byte slot) throws Exception;

    boolean detect(byte slot) throws Exception;

    void close(byte slot) throws Exception;

    void autoResp(byte slot, boolean autoResponse) throws Exception;

    byte[] isoCommand(byte slot, byte[] apdu) throws Exception;
}
