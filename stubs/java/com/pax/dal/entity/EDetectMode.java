// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves. Written from its callers.
package com.pax.dal.entity;

public enum EDetectMode {
    ISO14443_AB,
    ONLY_M
}
