/*
 * Holds text as a literal, a string resource with optional format arguments, or a plurals resource
 * with a count, and turns it into a CharSequence only when a Context is passed in. Each
 * constructor sets one source and nulls the rest, and getString picks its branch from that.
 * Arguments that are themselves StringResource or DateResource are resolved recursively at that
 * point.
 */
package com.calberio.model.core.data.type

import android.content.Context
import android.widget.TextView
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.Serializable

class StringResource : Serializable {
    @get:StringRes val stringRes: Int?
    val stringStr: CharSequence?
    @get:PluralsRes val pluralsRes: Int?
    val args: Array<out Any?>?
    val value: Int?
    var bufferType: TextView.BufferType = TextView.BufferType.NORMAL
        private set

    constructor(string: String) {
        stringStr = string
        stringRes = null
        pluralsRes = null
        args = null
        value = null
    }

    constructor(@StringRes stringRes: Int) {
        stringStr = null
        this.stringRes = stringRes
        pluralsRes = null
        args = null
        value = null
    }

    constructor(@StringRes stringRes: Int, vararg args: Any?) {
        stringStr = null
        this.stringRes = stringRes
        pluralsRes = null
        this.args = args
        value = null
    }

    constructor(@PluralsRes pluralsRes: Int, value: Int) {
        stringStr = null
        stringRes = null
        this.pluralsRes = pluralsRes
        args = null
        this.value = value
    }

    /**
     * Compares every field and uses content comparison for args, so two instances built with equal
     * arguments match even though their arrays differ.
     */
    override fun equals(other: Any?): Boolean = when (this) {
        is StringResource ->
            other is StringResource &&
                    stringStr == other.stringStr &&
                stringRes == other.stringRes &&
                pluralsRes == other.pluralsRes &&
                args.contentEquals(other.args) &&
                value == other.value &&
                bufferType == other.bufferType

    }

    /**
     * Null ids add 0, and args uses its content hash so the result agrees with equals.
     */
    override fun hashCode(): Int {
        var result = stringStr.hashCode()
        result = result * 31 + (stringRes ?: 0)
        result = result * 31 + (pluralsRes ?: 0)
        result = result * 31 + (args.contentHashCode())
        result = result * 31 + (value ?: 0)
        result = result * 31 + bufferType.hashCode()
        return result
    }

    fun getString(context: Context): CharSequence = when {
        stringStr != null -> stringStr!!
        // A resource built through the vararg constructor with no arguments still has a non-null
        // empty args array, so it takes this branch.
        args != null -> context.resources.getString(stringRes!!, *args!!.map { value ->
            when (value) {
                is StringResource -> value.getString(context)
                is DateResource -> value.getString(context)
                else -> value
            }
        }.toTypedArray())
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so value 3 with a pattern like %d items gives 3 items.
        value != null -> context.resources.getQuantityString(pluralsRes!!, value!!, value!!)
        else -> context.getString(stringRes!!)
    }

    companion object {
        /**
         * A quantity of 0 uses the ifZero string instead of a plural form; any other count goes to
         * the plurals resource.
         */
        fun quantity(@PluralsRes plural: Int, @StringRes ifZero: Int, quantity: Int): StringResource =
            if (quantity == 0) StringResource(ifZero) else StringResource(plural, quantity)
    }

    override fun toString(): String =
        stringStr?.toString() ?: if (args != null)
            "[$stringRes - $args]"
        else if (value != null)
            "[$pluralsRes - $value]"
        else
            "$stringRes"
}
