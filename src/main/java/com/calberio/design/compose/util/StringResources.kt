package com.calberio.design.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.calberio.model.core.data.type.StringResource

/**
 * The text of a StringResource, read again when the configuration (the language) changes.
 */
@Composable
fun stringResource(id: StringResource): String {
    LocalConfiguration.current
    return id.getString(LocalContext.current).toString()
}

@Composable
@JvmName("stringResourceOf")
fun StringResource.stringResource(): String = stringResource(id = this)
