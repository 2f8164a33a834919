/*
 * Holds a transit line together with its list of directions and their stops. Unlike Line, it has
 * no disruption recap. Equality, hashing and text cover all eleven properties, so the directions
 * list takes part in comparisons.
 */
package com.calberio.ktulu.schedules.model

public class LineWithDirection(
    public val id: String,
    public val number: String,
    public val name: String,
    public val imageName: String?,
    public val mode: Mode,
    public val color: String,
    public val textColor: String?,
    public val commercialMode: CommercialMode?,
    public val directions: List<DirectionWithStops>,
    public val disruptionCategory: String?,
    public val disruptionCriticity: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineWithDirection) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (name != other.name) return false
        if (imageName != other.imageName) return false
        if (mode != other.mode) return false
        if (color != other.color) return false
        if (textColor != other.textColor) return false
        if (commercialMode != other.commercialMode) return false
        // List equality depends on order and on the equals of each DirectionWithStops, so the same
        // directions in another order make two lines unequal.
        if (directions != other.directions) return false
        if (disruptionCategory != other.disruptionCategory) return false
        if (disruptionCriticity != other.disruptionCriticity) return false

        return true
    }

    /**
     * Follows the same order and 31-multiplier scheme as equals, with nullable properties adding 0
     * when null, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageName?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (commercialMode?.hashCode() ?: 0)
        // Hashing the whole directions list walks every element, so cost grows with the number of
        // directions.
        result = 31 * result + directions.hashCode()
        result = 31 * result + (disruptionCategory?.hashCode() ?: 0)
        result = 31 * result + (disruptionCriticity?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the full directions list, so the output can be long for lines with many stops.
     */
    override fun toString(): String {
        return "LineWithDirection(id=$id, number=$number, name=$name, imageName=$imageName, mode=$mode, color=$color, textColor=$textColor, commercialMode=$commercialMode, directions=$directions, disruptionCategory=$disruptionCategory, disruptionCriticity=$disruptionCriticity)"
    }
}
