package com.calberio.model.feature.homearoundme

/**
 * A display section, either a placeholder or a list of Items
 */
sealed class Section
