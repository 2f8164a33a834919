// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves: what the reader
// detected, its card type being 'A', 'B' or 'M' (Mifare). Written from its callers.
package com.pax.dal.entity;

public class PiccCardInfo {

    private final byte cardType;
    private final byte[] serialInfo;

    public PiccCardInfo(byte cardType, byte[] serialInfo) {
        this.cardType = cardType;
        this.serialInfo = serialInfo;
    }

    public byte getCardType() {
        return cardType;
    }

    public byte[] getSerialInfo() {
        return serialInfo;
    }
}
