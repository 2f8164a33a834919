/*
 * Builds a FeaturesAction from a plain list of actions, sorted by type.
 */
@file:JvmName("FeaturesActionKt")

package com.calberio.model.core.data.action

/**
 * Only the first PRIMARY and first TERTIARY match are kept, while every SECONDARY stays in list
 * order.
 */
fun List<Action>.toFeaturesActions(): FeaturesAction =
    FeaturesAction(
        primaryAction = firstOrNull { it.type == Action.Type.PRIMARY },
        secondaryActions = filter { it.type == Action.Type.SECONDARY },
        infoAction = firstOrNull { it.type == Action.Type.TERTIARY }
    )
