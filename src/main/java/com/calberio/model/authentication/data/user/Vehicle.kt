/*
 * Describes one vehicle by id, optional image, brand, make and color, and its seat count. Every
 * field is private, so callers can only compare, hash or print it.
 */
package com.calberio.model.authentication.data.user

class Vehicle(
    private val id: Long,
    private val imageUrl: String?,
    private val brand: String?,
    private val make: String?,
    private val color: String?,
    private val nbSeats: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vehicle) return false

        // The id alone does not decide equality: two vehicles that share an id but differ in color
        // or seats are unequal.
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (brand != other.brand) return false
        if (make != other.make) return false
        if (color != other.color) return false
        if (nbSeats != other.nbSeats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (make?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        // The seat count hashes to its own value, so 4 seats adds 4 after the running result is
        // multiplied by 31.
        result = 31 * result + nbSeats.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vehicle(id=$id, imageUrl=$imageUrl, brand=$brand, make=$make, color=$color, nbSeats=$nbSeats)"
    }
}
