/*
 * Holds an action description that Gson maps from a web-service response, with a nested mobile
 * link and product list, and it can be passed between Android components as a Parcelable. Every
 * field is optional: absent keys keep the defaults of null, or an empty list for products.
 */
package com.calberio.webservice.actions.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionResponse(
    @field:SerializedName("actionType") val actionType: String? = null,
    @field:SerializedName("elementType") val elementType: String? = null,
    @field:SerializedName("enabled") val enabled: Boolean? = null,
    @field:SerializedName("labelKey") val labelKey: String? = null,
    @field:SerializedName("popUpLabelKey") val popUpLabelKey: String? = null,
    @field:SerializedName("uri") val uri: String? = null,
    @field:SerializedName("mobileLink") val mobileLink: MobileLink? = null,
    @field:SerializedName("phoneNumber") val phoneNumber: String? = null,
    @field:SerializedName("internalLink") val internalLink: Boolean? = null,
    @field:SerializedName("products") val products: List<Product> = emptyList(),
) : Parcelable {
    /**
     * Link holder whose only field is the Android value.
     */
    @Parcelize
    data class MobileLink(
        @field:SerializedName("android") val android: String? = null,
    ) : Parcelable

    /**
     * One product, naming its departure and arrival by id and display name within a sub-network
     * id.
     */
    @Parcelize
    data class Product(
        @field:SerializedName("subNetworkId") val subNetworkId: String? = null,
        @field:SerializedName("departureId") val departureId: String? = null,
        @field:SerializedName("departureName") val departureName: String? = null,
        @field:SerializedName("arrivalId") val arrivalId: String? = null,
        @field:SerializedName("arrivalName") val arrivalName: String? = null,
    ) : Parcelable
}
