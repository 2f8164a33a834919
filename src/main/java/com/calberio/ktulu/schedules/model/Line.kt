/*
 * Holds a transit line's identity, display colours, transport mode and disruption summary as
 * read-only properties. Equality, hashing and text form are written by hand over all eleven
 * properties. Two lines with the same id but different colours or disruption data are therefore
 * not equal.
 */
package com.calberio.ktulu.schedules.model

public class Line(
    public val id: String,
    public val number: String,
    public val name: String,
    public val imageName: String?,
    public val mode: Mode,
    public val color: String,
    public val textColor: String?,
    public val commercialMode: CommercialMode?,
    public val disruptionCategory: String?,
    public val disruptionCriticity: String?,
    public val disruptionRecap: DisruptionRecap?,
) {
    /**
     * Compares every property, including the nullable ones, so a null textColor differs from any
     * non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Line) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (name != other.name) return false
        if (imageName != other.imageName) return false
        if (mode != other.mode) return false
        if (color != other.color) return false
        if (textColor != other.textColor) return false
        if (commercialMode != other.commercialMode) return false
        if (disruptionCategory != other.disruptionCategory) return false
        if (disruptionCriticity != other.disruptionCriticity) return false
        if (disruptionRecap != other.disruptionRecap) return false

        return true
    }

    /**
     * Each nullable property adds 0 when null. For example, with imageName null the step is result
     * = 31 * result + 0, which keeps the hash consistent with equals.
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
        result = 31 * result + (disruptionCategory?.hashCode() ?: 0)
        result = 31 * result + (disruptionCriticity?.hashCode() ?: 0)
        result = 31 * result + (disruptionRecap?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes every property, including a nested disruptionRecap, through its own toString.
     */
    override fun toString(): String {
        return "Line(id=$id, number=$number, name=$name, imageName=$imageName, mode=$mode, color=$color, textColor=$textColor, commercialMode=$commercialMode, disruptionCategory=$disruptionCategory, disruptionCriticity=$disruptionCriticity, disruptionRecap=$disruptionRecap)"
    }
}
