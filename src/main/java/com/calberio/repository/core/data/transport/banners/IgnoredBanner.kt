package com.calberio.repository.core.data.transport.banners

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A banner the user dismissed, kept by id so that it stays hidden when the server sends it again.
 */
@Entity(tableName = "ignored_banners")
data class IgnoredBanner(
    @PrimaryKey val id: String
)
