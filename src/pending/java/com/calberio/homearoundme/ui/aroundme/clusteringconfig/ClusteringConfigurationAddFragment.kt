package com.calberio.homearoundme.ui.aroundme.clusteringconfig

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.`is`.android.sharedextensions.bundleOf as sharedBundleOf
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.components.ClusterAddRow
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.tools.fragment.argument
import java.util.Locale

internal class ClusteringConfigurationAddFragment : ComposeFragment() {

    companion object {
        fun newInstance(number: Int) =
            ClusteringConfigurationAddFragment().apply {
                // The key must match the one read by the `number` delegate below; a mismatch
                // leaves `number` null and the header falls back to "Groupe 0".
                arguments = sharedBundleOf("arg_number" to number)
            }
    }

    private val number: Int? by argument("arg_number")

    @Composable
    fun SelectionRow(name: String, checked: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (checked) {
                // The Spacer in the other branch has the same 30 dp width, so names stay aligned
                // whether or not a row is checked.
                Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = Modifier.width(30.dp))
            } else {
                Spacer(modifier = Modifier.width(30.dp))
            }
            Text(
                text = name.uppercase(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle2,
            )
        }
    }

    /**
     * Sends "groupCreated" with an empty bundle, so a listener sees no "groupType" and can tell a
     * cancel from a creation.
     */
    fun setEmptyFragmentResult() {
        setFragmentResult("groupCreated", bundleOf())
    }

    @Composable
    override fun SetContent() {
        val groupSubType = remember {
            mutableStateOf<String?>(null)
        }

        val groupModes = remember {
            mutableStateOf<List<String>>(emptyList())
        }

        val types = remember {
            // Sorted by name once and kept across recompositions, so the list order stays stable
            // and alphabetical.
            ProximityFilters.ProximityFiltersTypes.values().sortedBy { it.name }
        }

        val modes = remember {
            Modes.values().sortedBy { it.name }
        }

        val expandedType = remember {
            mutableStateOf(false)
        }
        val expandedModes = remember {
            mutableStateOf(false)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // Shows 0 when no "arg_number" argument was supplied.
                Text(
                    text = "Groupe ${number ?: 0}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                        .padding(16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Divider(modifier = Modifier.fillMaxWidth())

                // Keyed on the selected type so the label is recomputed only when the selection
                // changes.
                val text = remember(groupSubType.value) {
                    groupSubType.value?.uppercase() ?: "Choississez un type"
                }

                // Drives the row indicator: 90 degrees while the type list is open, 0 when closed,
                // animated over 300 ms.
                val rotate by animateFloatAsState(
                    targetValue = if (expandedType.value) 90f else 0f,
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutLinearInEasing
                    )
                )

                ClusterAddRow(
                    title = "Type*",
                    value = text,
                    rotate = rotate
                ) {
                    expandedType.value = !expandedType.value
                }

                Divider(modifier = Modifier.fillMaxWidth())
                AnimatedVisibility(visible = expandedType.value) {
                    Column(verticalArrangement = Arrangement.Top) {
                        types.forEach {
                            SelectionRow(name = it.name, checked = groupSubType.value == it.name) {
                                // Tapping the selected type again clears it, which disables the
                                // create button; only one type can be selected at a time.
                                if (groupSubType.value == it.name) {
                                    groupSubType.value = null
                                } else {
                                    groupSubType.value = it.name
                                }
                            }
                            Divider(modifier = Modifier.fillMaxWidth())
                        }
                    }
                }

                val textModes = remember(groupModes.value) {
                    if (groupModes.value.isEmpty()) {
                        "Choississez si besoin un ou plusieurs modes"
                    } else {
                        // Modes are listed in the order they were tapped, e.g. tapping BUS then
                        // METRO gives "BUS, METRO".
                        groupModes.value.joinToString(", ")
                            .uppercase()
                    }
                }

                val rotateModes by animateFloatAsState(
                    targetValue = if (expandedModes.value) 90f else 0f,
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutLinearInEasing
                    )
                )

                ClusterAddRow(
                    title = "Modes",
                    value = textModes,
                    rotate = rotateModes
                ) {
                    expandedModes.value = !expandedModes.value
                }

                Divider(modifier = Modifier.fillMaxWidth())
                AnimatedVisibility(visible = expandedModes.value) {
                    Column(verticalArrangement = Arrangement.Top) {
                        modes.forEach {
                            SelectionRow(name = it.name, checked = groupModes.value.contains(it.name)) {
                                if (groupModes.value.contains(it.name)) {
                                    // Removing by name rebuilds the list without that entry; the
                                    // remaining modes keep their selection order, which is also
                                    // the order shown in the summary text.
                                    groupModes.value = groupModes.value.filter { v -> v != it.name }
                                } else {
                                    // A new list is assigned rather than mutating in place, so the
                                    // state change triggers recomposition; the `contains` check
                                    // above keeps each mode at most once.
                                    groupModes.value += it.name
                                }
                            }
                            Divider(modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
                // Leaves room at the bottom so the last rows can scroll clear of the button card
                // overlaid at the bottom of the Box.
                Spacer(modifier = Modifier.height(66.dp))
            }

            // Drawn after the scrolling Column inside the same Box, so it sits on top of the
            // content at the bottom edge.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                shape = RectangleShape,
                elevation = 8.dp
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedButton(
                        onClick = {
                            findNavController().popBack()
                            setEmptyFragmentResult()
                        },
                        modifier = Modifier.height(50.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colors.primary)
                    ) {
                        Text(text = "Annuler")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Disabled until a type is chosen, so "groupType" in the result is never null
                    // here; "groupModes" may be an empty array when no mode was picked.
                    Button(
                        onClick = {
                            findNavController().popBack()
                            setFragmentResult(
                                "groupCreated",
                                bundleOf("groupType" to groupSubType.value, "groupModes" to groupModes.value.toTypedArray())
                            )
                        },
                        modifier = Modifier.height(50.dp),
                        enabled = groupSubType.value != null
                    ) {
                        Text(text = "Créer le groupe")
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The empty result is posted before delegating, so leaving by the back key reports a
        // cancel just like the "Annuler" button.
        setEmptyFragmentResult()
        return super.onBackPressed()
    }
}
