/*
 * Base for parcelable partner configurations; name has a protected setter, so subclasses such as
 * CcmConfiguration assign it.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.os.Parcelable

abstract class Configuration : Parcelable {

    lateinit var name: Name
        protected set

    enum class Name {
        CCM,
        HERMAAS,
        HOFUND,
        MON_COMPTE,
        NFC_LIB
    }
}
