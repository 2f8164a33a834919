/*
 * Models the items offered for purchase as a sealed hierarchy with three concrete kinds.
 * BuyItemProduct and BuyItemODProduct are priced items; BuyItemODProduct also carries an
 * ODItemPair. BuyItemOD has no price but carries a currency string. Each concrete class implements
 * Parcelable by hand: writeToParcel writes its fields in a fixed sequence, and the companion
 * CREATOR reads them back in exactly that sequence, so any added, removed or reordered field must
 * change both sides together. The base class also resolves dotted field paths such as "name" or
 * "additionalData.key" into filter labels and ordering values.
 */
package com.calberio.android.eticketing.ui.buys

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.android.eticketing.ui.od.ODItemPair
import com.`is`.android.sharedextensions.parseInteger

/**
 * Root of the hierarchy; every subtype supplies these fields, and listId, getFilterLabel and
 * getFilterOrder rely only on them.
 */
sealed class BuyItem {
    abstract val id: String
    abstract val name: String
    abstract val requiredEvidences: List<EvidenceItem.MissingEvidenceItem>
    abstract val additionalData: Map<String, String>
    abstract val description: String

    /**
     * Priced branch, adding provider, quantity, price and max on top of the BuyItem fields;
     * BuyItemOD sits outside this branch and has no quantity or price.
     */
    sealed class BuyItemWithPrice : BuyItem() {
        abstract val providerId: String
        abstract val quantity: Int
        abstract val price: PriceIncludingTaxes
        abstract val max: Int

        /**
         * Safe cast, so this returns the origin-destination pair for a BuyItemODProduct and null
         * for a BuyItemProduct.
         */
        fun getODItemPair() = (this as? BuyItemODProduct)?.originDestination

        data class BuyItemProduct(
            override val providerId: String,
            override val id: String,
            val type: ProductType,
            override val name: String,
            override val description: String,
            override val quantity: Int,
            override val price: PriceIncludingTaxes,
            override val max: Int,
            override val requiredEvidences: List<EvidenceItem.MissingEvidenceItem>,
            override val additionalData: Map<String, String>,
        ) : BuyItemWithPrice(), Parcelable {
            /**
             * Zero means the parcel holds no file descriptors.
             */
            override fun describeContents() = 0

            /**
             * The write sequence is providerId, id, type, name, description, quantity, price, max,
             * evidences, then map entries, and createFromParcel must read in this same sequence.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(providerId)
                out.writeString(id)
                // The enum is stored by its name, so renaming a ProductType constant breaks
                // reading parcels written under the old name.
                out.writeString(type.name)
                out.writeString(name)
                out.writeString(description)
                out.writeInt(quantity)
                // writeParcelable records the class name before the content, which is why the
                // reader passes a class loader to readParcelable.
                out.writeParcelable(price, flags)
                out.writeInt(max)
                // A count prefix tells the reader how many evidences follow; each evidence is
                // written without a class header.
                out.writeInt(requiredEvidences.size)
                for (evidence in requiredEvidences) {
                    evidence.writeToParcel(out, flags)
                }
                // Map entries are flattened as a count followed by alternating key and value
                // strings, for example 2, "a", "1", "b", "2".
                out.writeInt(additionalData.size)
                for ((key, value) in additionalData) {
                    out.writeString(key)
                    out.writeString(value)
                }
            }

            /**
             * Naming the companion CREATOR makes it the static CREATOR field that Android looks up
             * when unparcelling this class.
             */
            companion object CREATOR : Parcelable.Creator<BuyItemProduct> {
                override fun createFromParcel(parcel: Parcel): BuyItemProduct {
                    // Each !! turns a null string in the parcel into a NullPointerException, so
                    // every string field must have been written non-null.
                    val providerId = parcel.readString()!!
                    val id = parcel.readString()!!
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // ProductType constant.
                    val type = ProductType.valueOf(parcel.readString()!!)
                    val name = parcel.readString()!!
                    val description = parcel.readString()!!
                    val quantity = parcel.readInt()
                    val price = parcel.readParcelable<PriceIncludingTaxes>(BuyItemProduct::class.java.classLoader)!!
                    val max = parcel.readInt()
                    val requiredEvidences = mutableListOf<EvidenceItem.MissingEvidenceItem>().also { todo ->
                        repeat(parcel.readInt()) {
                            // Reads the evidence straight from the parcel through its
                            // parcelize-generated creator, mirroring the header-less
                            // evidence.writeToParcel call in the writer.
                            todo.add(parcelableCreator<EvidenceItem.MissingEvidenceItem>().createFromParcel(parcel))
                        }
                    }
                    val additionalData = mutableMapOf<String, String>().also { map ->
                        repeat(parcel.readInt()) {
                            // The key is read before the value, matching the writer; a repeated
                            // key would keep only the last value read.
                            map[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                    return BuyItemProduct(
                        providerId = providerId,
                        id = id,
                        type = type,
                        name = name,
                        description = description,
                        quantity = quantity,
                        price = price,
                        max = max,
                        requiredEvidences = requiredEvidences,
                        additionalData = additionalData
                    )
                }

                /**
                 * Used by the framework to allocate typed arrays; the slots start as null.
                 */
                override fun newArray(size: Int): Array<BuyItemProduct?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Note that id is written before providerId here, the reverse of BuyItemProduct; each
         * class only has to agree with its own reader.
         */
        data class BuyItemODProduct(
            override val id: String,
            override val providerId: String,
            val parentId: String,
            val type: ProductType,
            override val name: String,
            override val description: String,
            override val quantity: Int,
            override val price: PriceIncludingTaxes,
            override val max: Int,
            override val requiredEvidences: List<EvidenceItem.MissingEvidenceItem>,
            override val additionalData: Map<String, String>,
            val originDestination: ODItemPair,
        ) : BuyItemWithPrice(), Parcelable {

            override fun describeContents() = 0

            /**
             * Same layout as BuyItemProduct, except parentId follows providerId and the
             * origin-destination pair is appended last.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(providerId)
                out.writeString(parentId)
                out.writeString(type.name)
                out.writeString(name)
                out.writeString(description)
                out.writeInt(quantity)
                out.writeParcelable(price, flags)
                out.writeInt(max)
                out.writeInt(requiredEvidences.size)
                for (evidence in requiredEvidences) {
                    evidence.writeToParcel(out, flags)
                }
                out.writeInt(additionalData.size)
                for ((key, value) in additionalData) {
                    out.writeString(key)
                    out.writeString(value)
                }
                // Written without a class header, so the reader must call ODItemPair.CREATOR
                // directly rather than readParcelable.
                originDestination.writeToParcel(out, flags)
            }

            /**
             * Makes the list key depend on the route as well: id "P1" with origin "A" and
             * destination "B" yields "P1AB".
             */
            override val listId: String
                get() = id + originDestination.origin.id + originDestination.destination.id

            companion object CREATOR : Parcelable.Creator<BuyItemODProduct> {
                override fun createFromParcel(parcel: Parcel): BuyItemODProduct {
                    val id = parcel.readString()!!
                    val providerId = parcel.readString()!!
                    val parentId = parcel.readString()!!
                    val type = ProductType.valueOf(parcel.readString()!!)
                    val name = parcel.readString()!!
                    val description = parcel.readString()!!
                    val quantity = parcel.readInt()
                    val price = parcel.readParcelable<PriceIncludingTaxes>(BuyItemODProduct::class.java.classLoader)!!
                    val max = parcel.readInt()
                    val requiredEvidences = mutableListOf<EvidenceItem.MissingEvidenceItem>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(parcelableCreator<EvidenceItem.MissingEvidenceItem>().createFromParcel(parcel))
                        }
                    }
                    val additionalData = mutableMapOf<String, String>().also { map ->
                        repeat(parcel.readInt()) {
                            map[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                    // Must come after the map entries, because that is where writeToParcel put the
                    // pair.
                    val originDestination = ODItemPair.CREATOR.createFromParcel(parcel)

                    return BuyItemODProduct(
                        id = id,
                        providerId = providerId,
                        parentId = parentId,
                        type = type,
                        name = name,
                        description = description,
                        quantity = quantity,
                        price = price,
                        max = max,
                        requiredEvidences = requiredEvidences,
                        additionalData = additionalData,
                        originDestination = originDestination
                    )
                }

                override fun newArray(size: Int): Array<BuyItemODProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unpriced item; currency and max replace the quantity and price fields of the priced branch.
     */
    data class BuyItemOD(
        val providerId: String,
        override val id: String,
        val type: ProductType,
        override val name: String,
        override val description: String,
        override val requiredEvidences: List<EvidenceItem.MissingEvidenceItem>,
        val currency: String,
        val max: Int,
        override val additionalData: Map<String, String>,
    ) : BuyItem(), Parcelable {
        override fun describeContents() = 0

        /**
         * The write sequence is providerId, id, type, name, description, evidences, currency, max,
         * then map entries; evidences come before currency here, unlike the position of price in
         * the priced classes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(providerId)
            out.writeString(id)
            out.writeString(type.name)
            out.writeString(name)
            out.writeString(description)
            out.writeInt(requiredEvidences.size)
            for (evidence in requiredEvidences) {
                evidence.writeToParcel(out, flags)
            }
            out.writeString(currency)
            out.writeInt(max)
            out.writeInt(additionalData.size)
            for ((key, value) in additionalData) {
                out.writeString(key)
                out.writeString(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<BuyItemOD> {
            override fun createFromParcel(parcel: Parcel): BuyItemOD {
                val providerId = parcel.readString()!!
                val id = parcel.readString()!!
                val type = ProductType.valueOf(parcel.readString()!!)
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                val requiredEvidences = mutableListOf<EvidenceItem.MissingEvidenceItem>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(parcelableCreator<EvidenceItem.MissingEvidenceItem>().createFromParcel(parcel))
                    }
                }
                // Read only after all evidences, because the writer puts currency after the
                // evidence list.
                val currency = parcel.readString()!!
                val max = parcel.readInt()
                val additionalData = mutableMapOf<String, String>().also { map ->
                    repeat(parcel.readInt()) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                }

                return BuyItemOD(
                    providerId = providerId,
                    id = id,
                    type = type,
                    name = name,
                    description = description,
                    requiredEvidences = requiredEvidences,
                    currency = currency,
                    max = max,
                    additionalData = additionalData
                )
            }

            override fun newArray(size: Int): Array<BuyItemOD?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults to id; BuyItemODProduct overrides it to add the route ids.
     */
    open val listId: String
        get() = id

    /**
     * Resolves a dotted path to a label. "name" gives name, "description" gives description, and
     * "additionalData.color" gives additionalData["color"] or null if that key is absent. Any
     * other single word, or any path with three or more parts, gives null.
     */
    fun getFilterLabel(labelField: String): String? {
        // An empty labelField splits into one empty part, which matches no case and returns null.
        val splittedField = labelField.split(".")

        return when (splittedField.size) {
            1 -> when (splittedField[0]) {
                "name" -> this.name
                "description" -> this.description
                else -> null
            }

            2 -> since(splittedField, "additionalData", this.additionalData)
            else -> null
        }
    }

    /**
     * Only two-part paths under additionalData count, so "name" gives null; for
     * "additionalData.rank", the stored string is handed to parseInteger with null.
     */
    fun getFilterOrder(orderField: String): Int? {
        val splittedField = orderField.split(".")

        return when (splittedField.size) {
            2 -> since(splittedField, "additionalData", this.additionalData)?.parseInteger(null)
            else -> null
        }
    }

    // Looks up the second path part in dataMap when the first part names the expected kind of data.
    private fun <T> since(splittedField: List<String>, expectedModelKind: String, dataMap: Map<String, T>?): T? =
        if (splittedField[0] == expectedModelKind) dataMap?.get(splittedField[1]) else null

    /**
     * Has no members here; declaring it still gives BuyItem.Companion as a receiver for
     * extensions.
     */
    companion object
}
