// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves. Written from its callers.
package com.pax.dal.entity;

public enum EPiccType {
    INTERNAL,
    EXTERNAL
}
