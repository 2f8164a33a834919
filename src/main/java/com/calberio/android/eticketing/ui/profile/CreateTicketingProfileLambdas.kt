/*
 * Supplies the content of an OK button for profile creation, using the platform's own OK string.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val okButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
