/*
 * Describes a purchasable ticket product: its price with VAT, its labels and descriptions,
 * validity-date bounds and user choices, quantity limits, and its category, configuration and type
 * enums. All fields are mutable and most are nullable. The maxQuantity getter derives its result
 * from quantityList through DataManager whenever that list has entries, so the two fields are
 * linked, and toString prints most fields.
 */
package com.garlato.navitia.sdk.data.partners.business.book

import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

class Product {

    var category: Category? = null
    /**
     * Starts at -1, unlike the nullable fields, so an unset code reads as -1 rather than null.
     */
    var codeProduct = -1
    var currency: kotlin.String? = null
    var defaultQuantity: kotlin.Int? = null
    var defaultStartDateValidity: kotlin.String? = null
    var descriptionLong: kotlin.String? = null
    var descriptionShort: kotlin.String? = null
    var earliestValidityStartDate: kotlin.String? = null
    var id: kotlin.String? = null
    var idCart: kotlin.String? = null
    var latestValidityStartDate: kotlin.String? = null
    var legalInfos: kotlin.String? = null
    var libelle: kotlin.String? = null
    var categoryName: kotlin.String? = null
    /**
     * When quantityList is non-null and non-empty, the getter returns DataManager's result and
     * ignores any stored value. Only an empty or null list lets the value assigned here show
     * through.
     */
    var maxQuantity: kotlin.Int? = null
        get() {
            // The size check keeps an empty SparseIntArray from reaching DataManager; the
            // double-bang calls rely on the null test just before them.
            if (quantityList != null && quantityList?.size()!! > 0){
                return DataManager.instance.getMaxQuantityFromQuantityList(quantityList!!)
            }
        return field
    }

    var price: kotlin.Float? = null
    /**
     * Any entries here override maxQuantity through its getter.
     */
    var quantityList: SparseIntArray? = null
    var type: TypeTicket? = null
    var typeConfiguration: TypeConfiguration? = null
    var userChoiceValidityEndDate: kotlin.String? = null
    var userChoiceValidityStartDate: kotlin.String? = null
    var vat: kotlin.Float? = null
    var vatRate: kotlin.Float? = null
    /**
     * return the string interpretation of the object
     */
    override fun toString(): String {
        // Leaves out categoryName and maxQuantity, so printing never triggers the DataManager
        // lookup.
        return "Product(" +

            "id=$id, " +
                "type=$type, " +
                "price=$price, " +
                "currency=$currency, " +
                "vat=$vat, " +
                "vatRate=$vatRate, " +
                "libelle=$libelle, " +
                "descriptionShort=$descriptionShort, " +
                "descriptionLong=$descriptionLong, " +
                "legalInfos=$legalInfos, " +
                "idCart=$idCart, " +
                "codeProduct=$codeProduct, " +
                "typeConfiguration=$typeConfiguration, " +
                "userChoiceValidityStartDate=$userChoiceValidityStartDate, " +
                "userChoiceValidityEndDate=$userChoiceValidityEndDate, " +
                "defaultStartDateValidity=$defaultStartDateValidity, " +
                "latestValidityStartDate=$latestValidityStartDate, " +
                "earliestValidityStartDate=$earliestValidityStartDate, " +
                "quantityList=$quantityList, " +
                "category=$category, " +
                "defaultQuantity=$defaultQuantity" +

                ")"
    }

    /**
     * enum class regroup the tickets configuration
     *
     */
    enum class TypeConfiguration(val value : String) {
        /**
         * Each constant carries its label string in value.
         */
        NO_CONFIGURATION("Aucune"),
        DATE_CONFIGURATION("Dates"),
        QUANTITY_CONFIGURATION("Quantites");
    }

    /**
     * enum class regroup the tickets category
     *
     */
    enum class Category(val value : String) {
        /**
         * Each category carries its label string in value.
         */
        NO_CATEGORY("Aucune"),
        SUBSCRIPTION_TICKET("Abonnement"),
        OCCASIONAL_TICKET("Occasionnel");
    }

    /**
     * enum class regroup the tickets type
     *
     */
    enum class TypeTicket(val value : Int) {
        /**
         * Each value equals the constant's ordinal: 0, 1, 2.
         */
        TICKET(0),
        MEMBERSHIP(1),
        UNKNOWN(2);
    }
}
