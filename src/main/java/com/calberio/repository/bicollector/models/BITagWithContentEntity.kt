/*
 * Room relation result holding one tag row plus every bi_contents row whose biTagId matches its
 * id.
 */
package com.calberio.repository.bicollector.models

import androidx.room.Embedded
import androidx.room.Relation

data class BITagWithContentEntity(
    @Embedded val biTag: BITagEntity,
    @Relation(
        parentColumn = "biTagId",
        entityColumn = "biTagId"
    )
    val biContents: List<BIContentEntity>
)
