package com.calberio.feature.schedules.linesearch

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun ToolbarSearchField(initialSearch: String?, onSearchChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    // Remembered once per composition, so initialSearch only seeds the field; later changes to
    // initialSearch are ignored. The selection starts collapsed at the end of the text, e.g. "12"
    // puts the cursor at offset 2.
    var searchValue = remember {
        mutableStateOf(
            TextFieldValue(
                initialSearch.orEmpty(),
                TextRange(initialSearch.orEmpty().length)
            )
        )
    }
    // Clear button, only shown while the field holds text
    var trailingIcon: @Composable () -> Unit = {
        if (searchValue.value.text.isNotEmpty()) {
            // Clearing resets both text and cursor, and reports "" to the caller, since
            // onValueChange does not fire for this programmatic change.
            IconButton(
                onClick = {
                    searchValue.value = TextFieldValue(text = "", selection = TextRange.Zero)
                    onSearchChanged("")
                }
            ) {
                // No content description, so screen readers announce the button without a label.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
    // Only the background colour is read directly, for the field's rounded background; the rest is
    // passed to the decoration box.
    var colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onPrimary,
        backgroundColor = Color.Black.copy(alpha = 0.6f),
        cursorColor = MaterialTheme.colors.onPrimary,
        placeholderColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.4f)
    )
    // The same source must reach the decoration box so it can track focus for its colors.
    val interactionSource = remember { MutableInteractionSource() }
    // BasicTextField is used instead of TextField so the height can be fixed at 42.dp; the
    // decoration box then rebuilds the Material look from the same colors.
    BasicTextField(
        value = searchValue.value,
        onValueChange = {
            searchValue.value = it
            onSearchChanged(it.text)
        },
        maxLines = 1,
        modifier = modifier
            .background(
                colors.backgroundColor(enabled = true).value,
                MaterialTheme.shapes.small
            )
            .height(42.dp),
        textStyle = LocalTextStyle.current.merge(TextStyle(color = MaterialTheme.colors.onPrimary)),
        cursorBrush = SolidColor(MaterialTheme.colors.onPrimary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchValue.value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                label = {},
                placeholder = {},
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = 6.dp,
                    bottom = 0.dp
                )
            )
        }
    )
}
