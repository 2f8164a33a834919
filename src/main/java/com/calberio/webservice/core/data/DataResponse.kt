/*
 * Flat record that Gson fills from JSON; the setters are private, so outside this class only
 * reflection-based deserialization sets the fields. toCheckDataItem reads it to build either a
 * Place, from the coordinate, deprecation and new* fields, or a Line, from lName, toDelete and
 * operatorId. Equality, hashing and toString each cover all 17 fields.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

class DataResponse {
    /**
     * Keeps this default when the JSON omits the key, because the class has a no-argument
     * constructor that Gson uses; toCheckDataItem needs it to match a CheckDataType constant name.
     */
    @SerializedName("type")
    var type: String = ""
        private set
    @SerializedName("id")
    var id: String? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("lat")
    var lat: Double? = null
        private set
    @SerializedName("lon")
    var lon: Double? = null
        private set
    @SerializedName("hasChanged")
    var hasChanged = false
        private set
    @SerializedName("isDeprecated")
    var isDeprecated = false
        private set
    @SerializedName("newid")
    var newid: String? = null
        private set
    @SerializedName("extid")
    var extid: String? = null
        private set
    /**
     * The JSON key is spelled differently from the property, so renaming the property leaves the
     * wire format unchanged.
     */
    @SerializedName("newetype")
    var newtype: String? = null
        private set
    @SerializedName("newextid")
    var newextid: String? = null
        private set
    @SerializedName("newname")
    var newname: String? = null
        private set
    @SerializedName("newlat")
    var newlat: Double? = null
        private set
    @SerializedName("newlon")
    var newlon: Double? = null
        private set
    /**
     * Together with toDelete and operatorId, only the Line branch of toCheckDataItem reads this.
     */
    @SerializedName("lName")
    var lName: String? = null
        private set
    @SerializedName("operatorId")
    var operatorId: String? = null
        private set
    @SerializedName("toDelete")
    var toDelete = false
        private set

    /**
     * Compares every field in declaration order and returns false at the first mismatch; String
     * fields compare by value and may both be null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DataResponse) return false

        val that = o
        if (type != that.type) return false
        if (id != that.id) return false
        if (name != that.name) return false
        // Boxed comparison, so doubles compare by Double.equals
        if (lat as Any? != that.lat as Any?) return false
        if (lon as Any? != that.lon as Any?) return false
        if (hasChanged != that.hasChanged) return false
        if (isDeprecated != that.isDeprecated) return false
        if (newid != that.newid) return false
        if (extid != that.extid) return false
        if (newtype != that.newtype) return false
        if (newextid != that.newextid) return false
        if (newname != that.newname) return false
        if (newlat as Any? != that.newlat as Any?) return false
        if (newlon as Any? != that.newlon as Any?) return false
        if (lName != that.lName) return false
        if (operatorId != that.operatorId) return false
        return toDelete == that.toDelete
    }

    /**
     * Combines the same 17 fields as equals in the same order, so equal instances hash equally;
     * each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + type.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        // Booleans hash as 1 or 0
        result = result * 31 + (if (hasChanged) 1 else 0)
        result = result * 31 + (if (isDeprecated) 1 else 0)
        result = result * 31 + newid.hashCode()
        result = result * 31 + extid.hashCode()
        result = result * 31 + newtype.hashCode()
        result = result * 31 + newextid.hashCode()
        result = result * 31 + newname.hashCode()
        result = result * 31 + newlat.hashCode()
        result = result * 31 + newlon.hashCode()
        result = result * 31 + lName.hashCode()
        result = result * 31 + operatorId.hashCode()
        result = result * 31 + (if (toDelete) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DataResponse(" +
                "type=$type, id=$id, name=$name, lat=$lat, lon=$lon, hasChanged=$hasChanged, " +
                "isDeprecated=$isDeprecated, newid=$newid, extid=$extid, newtype=$newtype, " +
                "newextid=$newextid, newname=$newname, newlat=$newlat, newlon=$newlon, lName=$lName, " +
                "operatorId=$operatorId, toDelete=$toDelete)"
    }
}
