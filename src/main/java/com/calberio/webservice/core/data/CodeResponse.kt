/*
 * Pairs an optional type string with an optional value string, equal and hashed over both fields.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

class CodeResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CodeResponse) return false

        val that = o
        if (type != that.type) return false
        return value == that.value
    }

    /**
     * A null field adds 0, so CodeResponse(null, "x") hashes to "x".hashCode().
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + type.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CodeResponse(" +
                "type=$type, value=$value)"
    }
}
