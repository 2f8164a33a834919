/*
 * Carries a payer's identity and postal address read from JSON by Gson, plus a list of warning
 * strings; French JSON keys map to English property names.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves its
 * property null.
 */
data class CcmPayInfos(
 @SerializedName("warnings") var warnings: List<String>? = null,
 @SerializedName("Civilite") var civility: String? = null,
 @SerializedName("Nom") var lastName: String? = null,
 @SerializedName("Prenom") var firstName: String? = null,
 @SerializedName("Email") var email: String? = null,
 @SerializedName("NumeroVoie") var roadNumber: String? = null,
 @SerializedName("BisTer") var bisTer: String? = null,
 @SerializedName("TypeVoie") var roadType: String? = null,
 @SerializedName("NomVoie") var roadName: String? = null,
 @SerializedName("ComplementAdresse") var addressPrecision: String? = null,
 @SerializedName("CodePostal") var postalCode: String? = null,
 @SerializedName("Ville") var city: String? = null,
 @SerializedName("Pays") var country: String? = null
)
