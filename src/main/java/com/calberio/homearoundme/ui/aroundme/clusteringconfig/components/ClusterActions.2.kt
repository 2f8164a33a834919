package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calberio.homearoundme.R

/**
 * Slot lambdas are held as top-level vals so each call site passes the same instance, letting
 * Compose skip recomposing the button content. The icon has a null content description, so it is
 * ignored by accessibility services.
 */
private val copyIconContent: @Composable (RowScope.() -> Unit) =
    { Icon(painterResource(R.drawable.ic_content_copy), null) }

private val createGroupLabel: @Composable (RowScope.() -> Unit) = { Text("Créer un groupe") }

private val applyLabel: @Composable (RowScope.() -> Unit) = { Text("Appliquer") }

private val resetConfigurationLabel: @Composable (RowScope.() -> Unit) = { Text("Réinitialiser la configuration") }
