/*
 * Shows a modal editor for one of four nullable Int bounds of a ClusteringGroupItem, picked by a
 * RangeEditValue. The bound is copied into a local draft state, which the text field and the minus
 * and plus buttons change; the item itself is only written when the user confirms. Typed text is
 * reduced to its digits, so "1,5" becomes 15, while an empty field or a digit run too long for Int
 * sets the draft to null. Confirming writes the draft into the item in place, hands the same item
 * to onEdit, clears focus and calls onDismiss. Dismissing any other way leaves the item unchanged.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.calberio.homearoundme.data.model.clustering.ClusteringGroupItem

private val decrementLabel: @Composable (RowScope.() -> Unit) = { Text("-", color = MaterialTheme.colors.primary) }

private val addIcon: @Composable (RowScope.() -> Unit) = { Icon(Icons.Default.Add, null) }

private val validateLabel: @Composable (RowScope.() -> Unit) = { Text("Valider") }

/**
 * Composes nothing while either argument is null, so the dialog only appears when the caller
 * passes both a bound to edit and the item that owns it.
 */
@Composable
fun RangeEditDialog(
    value: RangeEditValue?,
    item: ClusteringGroupItem?,
    onEdit: (ClusteringGroupItem) -> Unit,
    onDismiss: () -> Unit,
) {
    value ?: return // if nothing to edit
    item ?: return // if nothing to edit

    // local state for each value
    val field = remember(value, item) {
        // Keyed on value and item, so opening the dialog for another bound or another item reseeds
        // the draft from that item. Recompositions with the same pair keep the user's unconfirmed
        // edits. A null bound stays null and shows as an empty field.
        mutableStateOf(
            when (value) {
                RangeEditValue.SMALL_MIN -> item.smallMin
                RangeEditValue.SMALL_MAX -> item.smallMax
                RangeEditValue.FULL_MIN -> item.fullMin
                RangeEditValue.FULL_MAX -> item.fullMax
            }
        )
    }

    // RangeEdit UI labels
    val title = remember(value) {
        // The SMALL_ and FULL_ variants share the same MIN or MAX title; only labelHint tells the
        // two point styles apart.
        when (value) {
            RangeEditValue.SMALL_MIN,
            RangeEditValue.FULL_MIN -> "MIN"

            RangeEditValue.SMALL_MAX,
            RangeEditValue.FULL_MAX -> "MAX"
        }
    }
    val labelHint = remember(value) {
        when (value) {
            RangeEditValue.SMALL_MIN,
            RangeEditValue.SMALL_MAX -> "Point réduit (couleur)"

            RangeEditValue.FULL_MIN,
            RangeEditValue.FULL_MAX -> "Point plein (picto)"
        }
    }

    // Focus Handling: the dialog's own focus manager, captured once its content is composed
    var focusManager: FocusManager? = null
    // Dismissing by back press or by tapping outside clears focus with force and calls onDismiss
    // without touching item, so unconfirmed edits are discarded.
    Dialog(onDismissRequest = {
        focusManager?.clearFocus(true)
        onDismiss.invoke()
    }) {
        // focusManager is a plain local that is not remembered, so it stays null until the dialog
        // content composes and is reassigned on each composition of that content. The ?. calls
        // skip clearing focus while it is still null.
        focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Editez la valeur",
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = labelHint,
                style = MaterialTheme.typography.caption
            )
            // Typed input is not clamped, so values above 100 can be entered. This warning and the
            // field's error state signal it, and the confirm button stays off until the value is
            // 100 or less.
            if ((field.value ?: 0) > 100) {
                Text(
                    text = "La valeur ne peut pas dépasser 100",
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
            // Edition
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // (-) button
                val isMinusEnabled = (field.value ?: 0) > 0
                // Null counts as 0 here and in every bound check below. An empty field therefore
                // disables minus, enables plus and passes the confirm check as a valid value.
                val colors = if (isMinusEnabled) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                }
                // Decrements by one and floors at 0. Plus is disabled from 100 upward, so after a
                // typed 150, minus is the only button that steps the value down, to 149.
                OutlinedButton(
                    modifier = Modifier.size(30.dp),
                    enabled = isMinusEnabled,
                    onClick = { field.value = ((field.value ?: 0) - 1).coerceAtLeast(0) },
                    shape = CircleShape,
                    border = BorderStroke(1.dp, colors),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(text = "-")
                }
                // RangeEdit
                OutlinedTextField(
                    modifier = Modifier.weight(0.5f),
                    value = field.value?.toString() ?: "",
                    textStyle = MaterialTheme.typography.caption,
                    onValueChange = { newValue ->
                        val filtered = newValue.replace(",", ".").filter { it.isDigit() }
                        val updatedValue = filtered.toIntOrNull()
                        field.value = updatedValue
                    },
                    isError = (field.value ?: 0) > 100,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { focusManager?.clearFocus() }),
                    label = { Text(text = title) },
                )
                // (+) button
                val isPlusEnabled = (field.value ?: 0) < 100
                // Caps at 100 and is disabled from 100 upward, so it can reach the limit but never
                // pass it. When the draft is null, a press sets it to 1.
                Button(
                    modifier = Modifier.size(30.dp),
                    enabled = isPlusEnabled,
                    onClick = { field.value = ((field.value ?: 0) + 1).coerceAtMost(100) },
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.dp)
                ) { Text("+") }
            }

            // Confirm action, aligned to the end
            Button(
                modifier = Modifier.align(Alignment.End),
                enabled = (field.value ?: 0) <= 100,
                onClick = {
                    val edited = field.value
                    when (value) {
                        // The item is mutated in place before onEdit runs, so the callback
                        // receives the same instance already holding the new bound. A null draft
                        // is written as null and clears that bound.
                        RangeEditValue.SMALL_MIN -> item.smallMin = edited
                        RangeEditValue.SMALL_MAX -> item.smallMax = edited
                        RangeEditValue.FULL_MIN -> item.fullMin = edited
                        // onEdit runs before focus is cleared and before onDismiss, so a caller
                        // that clears its selection in onDismiss has already received the edited
                        // item.
                        RangeEditValue.FULL_MAX -> item.fullMax = edited
                    }
                    onEdit.invoke(item)
                    focusManager?.clearFocus(true)
                    onDismiss.invoke()
                },
                content = { Text(text = "Confirmer") }
            )
        }
    }
}
