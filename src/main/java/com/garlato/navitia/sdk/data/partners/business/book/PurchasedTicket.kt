/*
 * Holds one purchased ticket: its ids, status, reservation number, an image string, the driver's
 * name and phone, and the vehicle's class, description, model, wagon and seat. Every field is a
 * nullable mutable String except productId, which is an Int.
 */
package com.garlato.navitia.sdk.data.partners.business.book

class PurchasedTicket {
    var driverName: String? = null
    var driverPhone: String? = null
    var id : String? = null
    var image : String? = null
    var productId : Int? = null
    var reservationNumber: String? = null
    var status : String? = null
    var transportClassType : String? = null
    var transportDescription : String? = null
    var transportModel : String? = null
    var transportSeatNumber : String? = null
    var transportWagonNumber : String? = null
    var typeOffer : String? = null

    /**
     * @return [PurchasedTicket] to String
     */
    override fun toString(): String {
        // Prints reservationNumber right after id, out of declaration order, and the output ends
        // with a comma and a space before the closing parenthesis.
        return "PurchasedTicket(" +

                "driverName=$driverName, " +
                "driverPhone=$driverPhone, " +
                "id=$id, " +
                "reservationNumber=$reservationNumber, " +
                "image=$image, " +
                "productId=$productId, " +
                "status=$status, " +
                "transportClassType=$transportClassType, " +
                "transportDescription=$transportDescription, " +
                "transportModel=$transportModel, " +
                "transportSeatNumber=$transportSeatNumber, " +
                "transportWagonNumber=$transportWagonNumber, " +
                "typeOffer=$typeOffer, " +

                ")"
    }
}
