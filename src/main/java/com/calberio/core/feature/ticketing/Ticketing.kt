/*
 * Groups the ticketing-related FeatureInfo descriptors as nested singleton objects, each giving a
 * feature name, an optional preference key and the fully qualified class name of its Koin module
 * as a string. Every getter returns a constant, so the objects hold no state and can be read in
 * any order.
 */
package com.calberio.core.feature.ticketing

import com.calberio.core.util.Feature.FeatureInfo

object Ticketing {
    object Core : FeatureInfo {
        override val name: String
            get() = "ticketing"

        override val preferenceName: String
            get() = "pref_ticketing"

        override val koinModule: String
            get() = "com.calberio.android.eticketing.koin.ETicketingModule"
    }

    /**
     * Airweb is the only descriptor here whose preferenceName is declared String? and returns
     * null; the others narrow it to a non-null String.
     */
    object Airweb : FeatureInfo {
        override val name: String
            get() = "airweb"

        override val preferenceName: String?
            get() = null

        override val koinModule: String
            get() = "com.calberio.mticket.airweb.koin.AirwebModule"
    }

    object QRCode : FeatureInfo {
        override val name: String
            get() = "ticketingQRCode"

        override val preferenceName: String
            get() = "pref_ticketingQRCode"

        override val koinModule: String
            get() = "com.calberio.android.mticket.qrcode.koin.QRCodeTicketingModules"
    }

    object Geofence : FeatureInfo {
        override val name: String
            get() = "ticketingGeofence"

        override val preferenceName: String
            get() = "pref_ticketingGeofence"

        override val koinModule: String
            get() = "com.calberio.android.eticketing.geofence.koin.GeofenceTicketingModules"
    }

    /**
     * Most preference keys here are "pref_" plus the name, as in ticketing to pref_ticketing, but
     * externalTicketing maps to pref_external_ticketing.
     */
    object ExternalTicketing : FeatureInfo {
        override val name: String
            get() = "externalTicketing"

        override val preferenceName: String
            get() = "pref_external_ticketing"

        override val koinModule: String
            get() = "com.calberio.mticket.externalticketing.koin.ExternalTicketingModule"
    }

    object Ubi : FeatureInfo {
        override val name: String
            get() = "ubi"

        override val preferenceName: String
            get() = "pref_ubi"

        override val koinModule: String
            get() = "com.calberio.mticket.ubi.koin.UbiServiceModules"
    }

    object Nfc : FeatureInfo {
        override val name: String
            get() = "nfc"

        override val preferenceName: String
            get() = "pref_nfc"

        override val koinModule: String
            get() = "com.calberio.mticket.nfc.koin.NfcServiceModules"
    }
}
