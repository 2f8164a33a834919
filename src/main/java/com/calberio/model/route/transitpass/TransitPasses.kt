/*
 * Groups two pass trees, either of which may be null.
 */
package com.calberio.model.route.transitpass

data class TransitPasses(val publicTransit: TransitPassSet?, val msp: TransitPassSet?)
