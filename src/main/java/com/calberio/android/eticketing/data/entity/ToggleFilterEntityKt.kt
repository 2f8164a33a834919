/*
 * Converts toggle filters to and from entities; the field name is set only on the entity side.
 */
@file:JvmName("ToggleFilterEntityKt")

package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.ProductsFilter

/**
 * field is dropped here.
 */
public fun ToggleFilterEntity.toToggleFilter(): ProductsFilter.Toggle =
    ProductsFilter.Toggle(id, value, checked)

/**
 * The caller supplies field; it is not read from the Toggle.
 */
public fun ProductsFilter.Toggle.toToggleFilterEntity(field: String): ToggleFilterEntity =
    ToggleFilterEntity(this.id, field,  this.value, this.checked)
