// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves: the terminal's
// contactless reader, answering from whatever card the terminal holds. Written from its callers.
package com.pax.dal;

import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.PiccCardInfo;

public interface IPicc {

    void open() throws Exception;

    void close() throws Exception;

    /** The card in the field, or null when none answers in this mode. */
    PiccCardInfo detect(EDetectMode mode) throws Exception;

    PiccCardInfo detect(byte mode) throws Exception;

    byte[] cmdExchange(byte[] command, int maxResponseLength) throws Exception;

    byte[] m1Read(byte block) throws Exception;

    void m1Write(byte block, byte[] data) throws Exception;
}
