/*
 * Holds one contract entry as Gson reads it from JSON and writes it back, with each property bound
 * to its JSON key by @SerializedName. Every property is nullable and defaults to null, except
 * isConfigurable, which defaults to false. The nested Type and Category enums turn the "Type" and
 * "Categorie" strings into fixed constants, and getValue returns each constant's string again.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-argument constructor.
 * Keys missing from the JSON therefore keep these defaults, for example false for "Configurable".
 */
data class CcmContract(

    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("Libelle")
    var libelle: String? = null,

    @SerializedName("LibelleSvd")
    var libelleSvd: String? = null,

    @SerializedName("CodeProduit")
    var codeProduct: Int? = null,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("Image")
    var image: String? = null,

    @SerializedName("Type")
    var type: Type? = null,

    @SerializedName("Categorie")
    var category: Category? = null,

    @SerializedName("Profils")
    var profils: List<CcmProfils>? = null,

    @SerializedName("Montant")
    var price: Float? = null,

    @SerializedName("MontantTVA")
    var vat: Float? = null,

    @SerializedName("Devise")
    var currency: String? = null,

    @SerializedName("Quantite")
    var defaultQuantity: Int? = null,

    @SerializedName("DateDebutValidite")
    var validityStartDate: String? = null,

    @SerializedName("DateFinValidite")
    var validityEndDate: String? = null,

    @SerializedName("Configurable")
    var isConfigurable: Boolean = false,

    @SerializedName("Solde")
    var credit: Int? = null
) {
    /**
     * When reading, Gson accepts the main name or any alternate, so "personnaliseaprofil" and
     * "personnaliseAProfil" both give PERSONNALISE_A_PROFIL. When writing, Gson uses only the main
     * name, "PersonnaliseAProfil", which is also what getValue returns.
     */
    enum class Type(private val value: String) {
        @SerializedName(value = "Aucun", alternate = arrayOf("aucun"))
        AUCUN("Aucun"),
        @SerializedName(value = "Anonyme", alternate = arrayOf("anonyme"))
        ANONYME("Anonyme"),
        @SerializedName(value = "Personnalise", alternate = arrayOf("personnalise"))
        PERSONNALISE("Personnalise"),
        @SerializedName(value = "PersonnaliseAProfil", alternate = arrayOf("personnaliseaprofil", "personnaliseAProfil"))
        PERSONNALISE_A_PROFIL("PersonnaliseAProfil");

        fun getValue(): String = value
    }

    /**
     * These constants follow the same rule as Type: the lower-case alternates are accepted only
     * when reading, and the capitalised name is used for writing and returned by getValue.
     */
    enum class Category(private val value: String) {
        @SerializedName(value = "Aucune", alternate = arrayOf("aucune"))
        AUCUNE("Aucune"),
        @SerializedName(value = "Abonnement", alternate = arrayOf("abonnement"))
        ABONNEMENT("Abonnement"),
        @SerializedName(value = "Occasionnel", alternate = arrayOf("occasionnel"))
        OCCASIONNEL("Occasionnel");

        fun getValue(): String = value
    }
}
