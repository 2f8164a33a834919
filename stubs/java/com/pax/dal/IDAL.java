// Stand-in for the PAX terminal SDK (com.pax.dal), which no registry serves: the terminal's
// device access layer. Written from its callers.
package com.pax.dal;

import com.pax.dal.entity.EPiccType;

public interface IDAL {

    IPicc getPicc(EPiccType type);

    IIcc getIcc();
}
